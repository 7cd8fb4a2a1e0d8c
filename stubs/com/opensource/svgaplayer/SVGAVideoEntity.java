// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served); members used
// by the app only.
package com.opensource.svgaplayer;

/**
 * A parsed animation; here only its anti-alias flag, copied from the view that shows it.
 */
public class SVGAVideoEntity {
    public boolean antiAlias = true;
}
