/*
 * Holds one ranking response as a ranks list and a has_next flag, filled by Gson through the
 * SerializedName keys; @Keep keeps the members for reflection under code shrinking.
 */
package com.factory.framework.http.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CommonRankList<T> {

    @SerializedName("has_next")
    private boolean isHasNext;
    @SerializedName("ranks")
    private List<? extends T> ranks;

    /**
     * Returns null when the JSON had no ranks.
     */
    public final List<T> getRanks() {
        //noinspection unchecked
        return (List<T>) ranks;
    }

    public final boolean isHasNext() {
        return isHasNext;
    }

    public final void setHasNext(boolean isHasNext) {
        this.isHasNext = isHasNext;
    }

    public final void setRanks(List<? extends T> ranks) {
        this.ranks = ranks;
    }
}
