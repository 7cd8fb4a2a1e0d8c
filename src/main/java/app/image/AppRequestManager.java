package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import x.e_2;

/**
 * Builders created here are AppRequestBuilder instances, which the casts in l, m and load depend
 * on.
 */
public final class AppRequestManager extends RequestManager
{
	public AppRequestManager( @NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context )
	{
		super( glide, lifecycle, treeNode, context );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#as( Class )
	@NonNull @Override
	public final RequestBuilder as( @NonNull Class type )
	{
	    // Every as() call builds an AppRequestBuilder from the manager fields a and b, so the
	    // casts in this class hold for builders made here.
	    return new AppRequestBuilder( a, this, type, b );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#l()
	@NonNull @Override @CheckResult
	public final RequestBuilder l()
	{
	    return (AppRequestBuilder) super.l();
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#m()
	@NonNull @Override @CheckResult
	public final RequestBuilder m()
	{
	    // Builds the Drawable builder through the as override so it has this builder type.
	    return (AppRequestBuilder) as( Drawable.class );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#load( String model )
    @NonNull @Override @CheckResult
    public final RequestBuilder load( @Nullable String string )
	{
	    return (AppRequestBuilder) super.load( string );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#load( Drawable drawable )
	@NonNull @Override @CheckResult
	public final RequestBuilder load( @Nullable Drawable drawable )
	{
	    return (AppRequestBuilder) super.load( drawable );
	}

    // (non-Javadoc)
    // @see com.bumptech.glide.RequestManager#t( x.e_2 )
	@Override
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public final void t( @NonNull e_2 requestOptions )
	{
		// Options of another class are first merged into a new AppRequestOptions, so stored
		// options always have this type.
		if ( requestOptions instanceof AppRequestOptions )
			super.t( requestOptions );
		else
			super.t( new AppRequestOptions().J( requestOptions ) );
	}

    // loads a string model and returns it as this module's builder
    public AppRequestBuilder loadString( String s )
    {
        // Same as load(String) but typed as AppRequestBuilder so callers need no cast.
        return (AppRequestBuilder) super.load( s );
    }

}
