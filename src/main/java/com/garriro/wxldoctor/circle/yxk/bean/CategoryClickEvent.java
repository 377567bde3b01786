/*
 * Carries the selected sub-category ids in a public final field, stored as given without copying.
 */
package com.garriro.wxldoctor.circle.yxk.bean;

import java.util.Set;

// 事件类
public class CategoryClickEvent {
    public final Set<Integer> selectedSubCategoryIds;

    public CategoryClickEvent(Set<Integer> selectedSubCategoryIds) {
        this.selectedSubCategoryIds = selectedSubCategoryIds;
    }
}
