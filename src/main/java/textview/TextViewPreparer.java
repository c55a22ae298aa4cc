/*
 * Sets the auto-link mask and the link movement method together, because without the movement
 * method links show but do not react to taps.
 */
package textview;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/** Prepares a text view for the texts set after it: web and e-mail addresses become links. */
public class TextViewPreparer {
    public static void prepare(TextView textView) {
        textView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
