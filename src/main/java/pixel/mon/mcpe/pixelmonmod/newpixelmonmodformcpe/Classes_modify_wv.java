/*
 * A WebView subclass whose three constructors only pass their arguments on to the matching WebView
 * constructors, adding no behaviour.
 */
package pixel.mon.mcpe.pixelmonmod.newpixelmonmodformcpe;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Classes_modify_wv extends WebView {
    public Classes_modify_wv(Context context) { super(context); }
    public Classes_modify_wv(Context context, AttributeSet attr) { super(context, attr); }
    public Classes_modify_wv(Context context, AttributeSet attr, int defStyleAttr) { super(context, attr, defStyleAttr); }
}
