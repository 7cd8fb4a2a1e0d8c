package deck

/** The art styles a picture can be made in, in order, and each style's picture. */
object ArtStyles {
    /**
     * Both start empty. list keeps the style order; map gives each style its picture.
     */
    val list = mutableListOf<String>()
    val map = mutableMapOf<String, Int>()
}
