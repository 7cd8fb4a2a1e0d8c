package app.image;

import java.io.File;

import g.f_2;

// prefixes longer keys with two nested folders taken from their first four characters
public final class CacheKeyPathBuilder extends k.i_2
{
	@Override
	public final String a( f_2 key ) {
	    // Keys of four characters or fewer are returned without folders, since both two-character
	    // prefixes need a fifth character to follow.
	    String cachePath = super.a( key );
	    // For example "abcdef" becomes "ab/cd/abcdef" with the platform separator.
	    if ( cachePath.length() > 4 )
	    	return cachePath.substring( 0, 2 ) + File.separator + cachePath.substring( 2, 4 ) + File.separator + cachePath;
	    return cachePath;
	}
}
