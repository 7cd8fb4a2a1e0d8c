/*
 * Holds one JSON response page as a list of items and a has_next flag, filled by Gson through the
 * SerializedName keys; @Keep keeps the members from being renamed or removed by code shrinking.
 */
package com.factory.framework.http.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CommonList<T> {

    @SerializedName("has_next")
    private boolean isHasNext;
    @SerializedName("list")
    private List<? extends T> list;

    /**
     * Returns null when the JSON had no list.
     */
    public final List<T> getList() {
        //noinspection unchecked
        return (List<T>) list;
    }

    public final boolean isHasNext() {
        return isHasNext;
    }

    public final void setHasNext(boolean isHasNext) {
        this.isHasNext = isHasNext;
    }

    public final void setList(List<? extends T> list) {
        this.list = list;
    }
}
