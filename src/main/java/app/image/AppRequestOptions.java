package app.image;

import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override returns the superclass result cast to AppRequestOptions, so a chain keeps this
 * type; a superclass returning another type fails with ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions
{
    // (non-Javadoc)
    // @see BaseRequestOptions#signature(Key)
    @Override @CheckResult @NonNull
    public AppRequestOptions signature( @NonNull Key key ) {
        return (AppRequestOptions) super.signature( key );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#skipMemoryCache(boolean)
    @Override @CheckResult @NonNull
    public AppRequestOptions skipMemoryCache( boolean skip ) {
        return (AppRequestOptions) super.skipMemoryCache( skip );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#theme(Resources.Theme)
    @Override @CheckResult @NonNull
    public AppRequestOptions theme( @Nullable Resources.Theme theme ) {
        return (AppRequestOptions) super.theme( theme );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#transform(Transformation)
    @Override @CheckResult @NonNull
    public AppRequestOptions transform( @NonNull Transformation transformation ) {
        // super.transform applies it with isRequired true.
        return (AppRequestOptions) super.transform( transformation );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#clone()
    @Override @CheckResult @NonNull
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#centerInside()
    @Override @CheckResult @NonNull
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#apply(BaseRequestOptions)
    @Override @CheckResult @NonNull
    public AppRequestOptions apply( @NonNull BaseRequestOptions options ) {
        return (AppRequestOptions) super.apply( options );
    }
    // cast RequestOptions options to this class
    @CheckResult @NonNull
    public AppRequestOptions applyRequestOptions( @NonNull RequestOptions options ) {
        // The argument is merged into this instance through super.apply, and the result is cast back.
        return (AppRequestOptions) super.apply( options );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#centerCrop()
    @Override @SuppressWarnings( "CheckResult" )
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#decode(Class)
    @Override @CheckResult @NonNull
    public AppRequestOptions decode( @NonNull Class type ) {
        return (AppRequestOptions) super.decode( type );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
    @Override @CheckResult @NonNull
    public AppRequestOptions diskCacheStrategy( @NonNull DiskCacheStrategy diskCacheStrategy ) {
        return (AppRequestOptions) super.diskCacheStrategy( diskCacheStrategy );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#downsample(DownsampleStrategy)
    @Override @CheckResult @NonNull
    public AppRequestOptions downsample( @NonNull DownsampleStrategy downsample ) {
        // Stores the downsample value under the option DownsampleStrategy.OPTION through set, so
        // this setting passes through the set override.
        return (AppRequestOptions) set( DownsampleStrategy.OPTION, downsample );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#dontAnimate()
    @Override @CheckResult @NonNull
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#dontTransform()
    @Override @CheckResult @NonNull
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#lock()
    @NonNull
    @Override
    public AppRequestOptions lock() {
        // Sets the locked flag and returns this.
        return (AppRequestOptions) super.lock();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#optionalCenterCrop()
    @NonNull
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#optionalCenterInside()
    @NonNull
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#optionalFitCenter()
    @NonNull
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#override(int, int)
    @NonNull
    @Override
    public AppRequestOptions override( int width, int height ) {
        return (AppRequestOptions) super.override( width, height );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#placeholder(int)
    @NonNull
    @Override
    public AppRequestOptions placeholder( @DrawableRes int resourceId ) {
        return (AppRequestOptions) super.placeholder( resourceId );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#circleCrop()
    @NonNull
    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#set(Option, Object)
    @Override @NonNull @CheckResult
    public AppRequestOptions set( @NonNull Option option, @NonNull Object value ) {
        return (AppRequestOptions) super.set( option, value );
    }
}
