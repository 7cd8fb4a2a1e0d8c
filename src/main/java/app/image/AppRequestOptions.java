package app.image;

import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.f_2;
import g.i_2;
import g.n_2;

import i.m_2;

import x.a_2;
import x.e_2;

/**
 * Each override returns the superclass result cast to AppRequestOptions, so a chain keeps this
 * type; a superclass returning another type fails with ClassCastException.
 */
public final class AppRequestOptions extends e_2
{
    // (non-Javadoc)
    // @see x.a_2#A(g.f_2)
    @Override @CheckResult @NonNull
    public a_2 A( @NonNull f_2 key ) {
        return (AppRequestOptions) super.A( key );
    }
    // (non-Javadoc)
    // @see x.a_2#B(boolean)
    @Override @CheckResult @NonNull
    public a_2 B( boolean isCache ) {
        return (AppRequestOptions) super.B( isCache );
    }
    // (non-Javadoc)
    // @see x.a_2#C(Resources.Theme)
    @Override @CheckResult @NonNull
    public a_2 C( @Nullable Resources.Theme theme ) {
        return (AppRequestOptions) super.C( theme );
    }
    // (non-Javadoc)
    // @see x.a_2#D(n_2)
    @Override @CheckResult @NonNull
    public a_2 D( @NonNull n_2 transformation ) {
        // Delegates to E with isRequired true rather than to super.D.
        return (AppRequestOptions) E( transformation, true/* isRequired */);
    }
    // (non-Javadoc)
    // @see x.a_2#d_4()
    @Override @CheckResult @NonNull
    public a_2 d_4() {
        return (AppRequestOptions) super.d_4();
    }
    // (non-Javadoc)
    // @see x.a_2#I()
    @Override @CheckResult @NonNull
    public a_2 I() {
        return (AppRequestOptions) super.I();
    }
    // (non-Javadoc)
    // @see x.a_2#a(a_2)
    @Override @CheckResult @NonNull
    public a_2 a( @NonNull a_2 options ) {
        return (AppRequestOptions) super.a( options );
    }
    // cast x.e_2 options to this class
    @CheckResult @NonNull
    public AppRequestOptions J( @NonNull e_2 options ) {
        // The argument is merged into this instance through super.a, and the result is cast back.
        return (AppRequestOptions) super.a( options );
    }
    // (non-Javadoc)
    // @see x.a_2#c()
    @Override @SuppressWarnings( "CheckResult" )
    public a_2 c() {
        return (AppRequestOptions) super.c();
    }
    // (non-Javadoc)
    // @see x.a_2#d_4()
    @Override @SuppressWarnings( "CheckResult" )
    public Object clone() {
        // clone delegates to d_4 rather than Object.clone, so copying follows the superclass path.
        return (AppRequestOptions) super.d_4();
    }
    // (non-Javadoc)
    // @see x.a_2#e(Class)
    @Override @CheckResult @NonNull
    public a_2 e( @NonNull Class type ) {
        return (AppRequestOptions) super.e( type );
    }
    // (non-Javadoc)
    // @see x.a_2#f(i.m_2)
    @Override @CheckResult @NonNull
    public a_2 f( @NonNull m_2 diskCacheStrategy ) {
        return (AppRequestOptions) super.f( diskCacheStrategy );
    }
    // (non-Javadoc)
    // @see x.a_2#h(p.m_2)
    @Override @CheckResult @NonNull
    public a_2 h( @NonNull p.m_2 downsample ) {
        // Stores the downsample value under the option p.m_2.g_3 through z, so this setting passes
        // through the z override.
        return (AppRequestOptions) z( p.m_2.g_3, downsample );
    }
    // (non-Javadoc)
    // @see x.a_2#i()
    @Override @CheckResult @NonNull
    public a_2 i() {
        return (AppRequestOptions) super.i();
    }
    // (non-Javadoc)
    // @see x.a_2#j()
    @Override @CheckResult @NonNull
    public a_2 j() {
        return (AppRequestOptions) super.j();
    }
    // (non-Javadoc)
    // @see x.a_2#m()
    @NonNull
    @Override
    public a_2 m() {
        // Sets the flag o directly and returns this without calling the superclass.
        o = true;
        return this;
    }
    // (non-Javadoc)
    // @see x.a_2#n()
    @NonNull
    @Override
    public a_2 n() {
        return (AppRequestOptions) super.n();
    }
    // (non-Javadoc)
    // @see x.a_2#o()
    @NonNull
    @Override
    public a_2 o() {
        return (AppRequestOptions) super.o();
    }
    // (non-Javadoc)
    // @see x.a_2#p()
    @NonNull
    @Override
    public a_2 p() {
        return (AppRequestOptions) super.p();
    }
    // (non-Javadoc)
    // @see x.a_2#r(int, int)
    @NonNull
    @Override
    public a_2 r( int width, int height ) {
        return (AppRequestOptions) super.r( width, height );
    }
    // (non-Javadoc)
    // @see x.a_2#s(int)
    @NonNull
    @Override
    public a_2 s( @DrawableRes int resourceId ) {
        return (AppRequestOptions) super.s( resourceId );
    }
    // (non-Javadoc)
    // @see x.a_2#u()
    @NonNull
    @Override
    public a_2 u() {
        return (AppRequestOptions) super.u();
    }
    // (non-Javadoc)
    // @see x.a_2#z(g.i_2, Object)
    @Override @NonNull @CheckResult
    public a_2 z( @NonNull i_2 option, @NonNull Object value ) {
        return (AppRequestOptions) super.z( option, value );
    }
}
