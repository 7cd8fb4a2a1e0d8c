/*
 * Collects GifHeaderParser objects in a deque, clearing each before it is queued; recycle is
 * synchronized so concurrent callers add one at a time.
 */
package app.image;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.util.ArrayDeque;

/******************************************************************************************************************
* POOL OF REUSABLE OBJECTS, CLEARED BEFORE THEY ARE QUEUED AGAIN
******************************************************************************************************************/
public final class RecyclePool
{
	public final ArrayDeque pool;

	public RecyclePool( final int flag )
	{
	    // Flag 2 asks for initial capacity zero; any other flag uses the default constructor.
	    switch ( flag ) {
	    	case 1: pool = new ArrayDeque<>(); break;
	    	case 2:
	    		pool = new ArrayDeque<>( 0x0 ); break;
	    	default: pool = new ArrayDeque<>();
	    }
	}

	public synchronized void recycle( final GifHeaderParser recycleObj )
	{
		// Clearing first keeps queued parsers free of earlier state.
		recycleObj.clear();
		pool.offer( recycleObj );
	}
}
