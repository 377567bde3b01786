/*
 * Test helpers for the screens: texts walks a view tree depth-first and returns the text of every
 * visible TextView in layout order, and addDoctor clones a doctor row from the server into a new
 * row with its own id.
 */
package com.garriro.wxldoctor.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The texts a view tree shows, and doctor rows for the server. */
final class Screens {
    private Screens() {
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text inside
        // hidden containers is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Adds a doctor like the seed's doctor `likeId`, under a new id, xlNo and name. */
    static JSONObject addDoctor(BackendServer s, String likeId, String name) throws Exception {
        // Copying through toString keeps the edits below off the row that was looked up.
        JSONObject row = new JSONObject(BackendServer.find(s.table("doctors"), "id", likeId).toString());
        String id = s.newId();
        // Everything new derives from the id: an id of 37, for instance, gives xlNo "XL37" and
        // phoneNo "13937".
        row.put("id", id).put("xlNo", "XL" + id).put("realName", name).put("phoneNo", "139" + id);
        s.table("doctors").put(row);
        return row;
    }
}
