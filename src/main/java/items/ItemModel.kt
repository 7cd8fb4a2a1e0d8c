package items

/** A list item model: its view type id and the factory that makes its view holder. */
interface ItemModel {
    fun typeId(): Int

    /**
     * Returns Any?, so a caller casts it to the factory type it uses.
     */
    fun holderFactory(): Any?
}
