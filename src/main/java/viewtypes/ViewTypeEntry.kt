package viewtypes

/** A registered view type: the model's type id and the factory for its view holders. */
class ViewTypeEntry(val typeId: Int, val holderFactory: Any?)
