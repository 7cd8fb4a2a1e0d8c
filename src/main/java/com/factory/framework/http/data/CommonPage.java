/*
 * Holds one paged JSON response with its items, a hasNext flag, the offset for the next request
 * and the total count, filled by Gson through the SerializedName keys under @Keep.
 */
package com.factory.framework.http.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class CommonPage<T> {

    /**
     * This key is camelCase "hasNext", while CommonList and CommonRankList read "has_next".
     */
    @SerializedName("hasNext")
    private boolean isHasNext;
    @SerializedName("list")
    private List<? extends T> list;
    /**
     * Set only from JSON; it stays 0 when the response omits it.
     */
    @SerializedName("nextOffset")
    private long nextOffset;
    @SerializedName("total")
    private long total;

    public final List<T> getList() {
        //noinspection unchecked
        return (List<T>) list;
    }

    public final long getNextOffset() {
        return nextOffset;
    }

    public final long getTotal() {
        return total;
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

    public final void setTotal(long total) {
        this.total = total;
    }
}
