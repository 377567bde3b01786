/*
 * Process-wide holder that builds the DemoModel on the first getModel call from App.getInstance(),
 * so that call needs App.onCreate to have run.
 */
package com.garriro.wxldoctor;

import com.garriro.wxldoctor.common.model.DemoModel;

/**
 * Holds the chat settings model of the app.
 */
public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private DemoModel model;

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * Synchronized so two threads asking at once still share one model.
     */
    public synchronized DemoModel getModel() {
        if (model == null) {
            model = new DemoModel(App.getInstance());
        }
        return model;
    }
}
