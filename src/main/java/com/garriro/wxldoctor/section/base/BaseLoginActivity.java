/*
 * Abstract activity adding nothing to BaseInitActivity; it only provides a distinct parent type.
 */
package com.garriro.wxldoctor.section.base;

public abstract class BaseLoginActivity extends BaseInitActivity {

}
