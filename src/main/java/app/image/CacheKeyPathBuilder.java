package app.image;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;

// prefixes longer keys with two nested folders taken from their first four characters
public final class CacheKeyPathBuilder extends SafeKeyGenerator
{
	@Override
	public final String getSafeKey( Key key ) {
	    // Keys of four characters or fewer are returned without folders, since both two-character
	    // prefixes need a fifth character to follow.
	    String cachePath = super.getSafeKey( key );
	    // For example "abcdef" becomes "ab/cd/abcdef" with the platform separator.
	    if ( cachePath.length() > 4 )
	    	return cachePath.substring( 0, 2 ) + File.separator + cachePath.substring( 2, 4 ) + File.separator + cachePath;
	    return cachePath;
	}
}
