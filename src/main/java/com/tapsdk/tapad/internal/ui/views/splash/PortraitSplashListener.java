/*
 * Relays SplashPresenter.Callback events to the PortraitSplashView held in the final view field,
 * the portrait counterpart of the landscape listener. onTick writes the presenter's timer text
 * into the countdown TextView. onFinish has cases that remove the view and notify its interaction
 * listener, and onError has cases that only remove the view. Every static helper casts an Object
 * argument and does its one read or call only when its own helper class returns a guard value with
 * the right sign, yielding null or doing nothing otherwise. Case order in the event methods is
 * chosen by BreakpointHelper.switchKey from a string key that each case replaces.
 */
package com.tapsdk.tapad.internal.ui.views.splash;

import android.widget.TextView;

import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.SplashPresenter;
import com.tapsdk.tapad.internal.g.ViewRecycler;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

/**
 * The helpers accept Object, so type errors surface as ClassCastException inside them rather than
 * at compile time.
 */
class PortraitSplashListener implements SplashPresenter.Callback {

    /**
     * Assigned once in the constructor. Only getView reads it, and only on its passing path.
     */
    final PortraitSplashView view;


    PortraitSplashListener(PortraitSplashView portraitSplashView) {
        this.view = portraitSplashView;
    }

    // Each accessor below runs a guard value through a small state machine:
    // when the guard check passes it does its work, otherwise it returns null (or nothing).
    public static void releaseView(Object obj) {
        // Uses a strict n < 0 test on StringAppender's value. On a zero or positive value, obj is
        // left untouched.
        int n=StringAppender.guardValue();
        int n2=0x650;
        while(true) {
            n2^=0x661;
            switch(n2) {
                case 14:
                    n2=0x68e;
                    break;
                case 49:
                    if(n<0) {
                        n2=0x6ad;
                    } else {
                        n2=0x68e;
                    }
                    break;
                case 204:
                    // A non-PortraitSplashView obj throws ClassCastException here. A null obj
                    // passes the cast and is handed to tryToRemoveSelfOf as is.
                    PortraitSplashView.tryToRemoveSelfOf((PortraitSplashView)obj);
                    return;
                case 239:
                    int n4=0x6cc;
                    while(true) {
                        n4^=0x6dd;
                        switch(n4) {
                            case 17:
                                n4=0x6eb;
                                break;
                            case 54:
                                return;
                            default:
                                break;
                        }
                    }
                default:
                    break;
            }
        }
    }


    public static SplashPresenter getPresenter(Object obj) {
        // A value of zero or below from ApkUrlInfoAccessor passes. The view's splashPresenter
        // field is then read directly, with no accessor method.
        int n=ApkUrlInfoAccessor.guardValue();
        int n2=0x650;
        while(true) {
            n2^=0x661;
            switch(n2) {
                case 14:
                    n2=0x68e;
                    break;
                case 49:
                    if(n<=0) {
                        n2=0x6ad;
                    } else {
                        n2=0x68e;
                    }
                    break;
                case 204:
                    // Because this reads a field directly, a null obj throws NullPointerException
                    // here, unlike releaseView, which hands null on.
                    return ((PortraitSplashView)obj).splashPresenter;
                case 239:
                    int n4=0x6cc;
                    while(true) {
                        n4^=0x6dd;
                        switch(n4) {
                            case 17:
                                n4=0x6eb;
                                break;
                            case 54:
                                return null;
                            default:
                                break;
                        }
                    }
                default:
                    break;
            }
        }
    }


    public static TextView getTextView(Object obj) {
        // Only n <= 0 reaches countDownTextViewOf. A positive guard gives a null TextView.
        int n=ViewRecycler.guardValue();
        int n2=0x650;
        while(true) {
            n2^=0x661;
            switch(n2) {
                case 14:
                    n2=0x68e;
                    break;
                case 49:
                    if(n<=0) {
                        n2=0x6ad;
                    } else {
                        n2=0x68e;
                    }
                    break;
                case 204:
                    return PortraitSplashView.countDownTextViewOf((PortraitSplashView)obj);
                case 239:
                    int n4=0x6cc;
                    while(true) {
                        n4^=0x6dd;
                        switch(n4) {
                            case 17:
                                n4=0x6eb;
                                break;
                            case 54:
                                return null;
                            default:
                                break;
                        }
                    }
                default:
                    break;
            }
        }
    }

    public static TapSplashAd.AdInteractionListener getListener(Object obj) {
        // A value of zero or above passes, the reverse of getTextView's test.
        int n=ExperimentHelper.guardValue();
        int n2=0x650;
        while(true) {
            n2^=0x661;
            switch(n2) {
                case 14:
                    n2=0x68e;
                    break;
                case 49:
                    if(n>=0) {
                        n2=0x6ad;
                    } else {
                        n2=0x68e;
                    }
                    break;
                case 204:
                    return PortraitSplashView.adInteractionListenerOf((PortraitSplashView)obj);
                case 239:
                    int n4=0x6cc;
                    while(true) {
                        n4^=0x6dd;
                        switch(n4) {
                            case 17:
                                n4=0x6eb;
                                break;
                            case 54:
                                return null;
                            default:
                                break;
                        }
                    }
                default:
                    break;
            }
        }
    }


    public static PortraitSplashView getView(Object obj) {
        // The variable names differ from the other helpers, but the walk is the same: 49, then 204
        // on a pass or 239, 17, 54 on a fail.
        int n2=AdTextHelper.guardValue();
        int n3=0x650;
        while(true) {
            n3^=0x661;
            switch(n3) {
                case 14:
                    n3=0x68e;
                    break;
                case 49:
                    if(n2>=0) {
                        n3=0x6ad;
                    } else {
                        n3=0x68e;
                    }
                    break;
                case 204:
                    // obj must be this listener; onFinish, onTick and onError all pass this.
                    return ((PortraitSplashListener)obj).view;
                case 239:
                    int n5=0x6cc;
                    while(true) {
                        n5^=0x6dd;
                        switch(n5) {
                            case 17:
                                n5=0x6eb;
                                break;
                            case 54:
                                return null;
                            default:
                                break;
                        }
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Releases the splash view and notifies the ad interaction listener.
     */
    @Override
    public void onFinish() {
        PortraitSplashView portraitSplashView=null;
        TapSplashAd.AdInteractionListener listener=null;
        String k="\u06e1\u06e3\u06e6";
        // The cases are run in whatever order switchKey yields. Each one sets the next key, and
        // only the case returning leaves the loop.
        while (true) switch(BreakpointHelper.switchKey(k)) {
            case 1748740:
                k="\u06e5\u06e8\u06e2";
                portraitSplashView=getView(this);
                break;
            case 1749633:
                k="\u06e2\u06e2\u06e2";
                portraitSplashView=getView(this);
                break;
            case 1749666:
                k="\u06e5\u06df\u06e0";
                // Removes the view obtained from getView. If that call took its null path, null is
                // passed on to tryToRemoveSelfOf.
                releaseView(portraitSplashView);
                break;
            case 1749725:
                k="\u06e2\u06e1\u06e0";
                // The listener comes from the default case and may be null if getListener's guard
                // failed.
                AppPackageExtractor.notifyListener(listener);
                break;
            case 1752454:
                return;
            default:
                k="\u06e2\u06e4\u06df";
                // Any unmatched key runs this case, so reading the listener is also the fallback
                // for unknown keys.
                listener=getListener(portraitSplashView);
                break;
        }
    }

    /**
     * Shows the presenter's timer text in the splash view's text view.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        String k="\u06e8\u06e2\u06df";
        String timerText=null;
        TextView adTimeTv=null;
        SplashPresenter splashPresenter=null;
        PortraitSplashView portraitSplashView=null;
        // Each case stores one intermediate result: view, then presenter, then timer text and
        // TextView, then the write.
        while (true) switch(BreakpointHelper.switchKey(k)) {
            case 56482:
                k="\u06e6\u06e2\u06df";
                // Writes the text into the countdown view. Either argument is null if the helper
                // that produced it took the failing path.
                IntWriter.setText(adTimeTv,timerText);
                break;
            case 1747650:
                adTimeTv=getTextView(portraitSplashView);
                k="\u06e6\u06e6\u06e1";
                break;
            case 1748647:
                k="\u06e0\u06e2";
                splashPresenter=getPresenter(portraitSplashView);
                break;
            case 1753507:
                return;
            case 1753633:
                portraitSplashView=getView(this);
                k="\u06e1\u06e0\u06e6";
                break;
            case 1755429:
                portraitSplashView=getView(this);
                k="\u06e0\u06df\u06e1";
                break;
            default:
                k="\u06e5\u06e7";
                // Unmatched keys fall here, deriving the timer text from whatever presenter was
                // stored; that is null before getPresenter has run.
                timerText=ActivityHelper.getTimerText(splashPresenter);
                break;
        }
    }

    /**
     * Releases the splash view.
     */
    @Override
    public void onError(int i, String s) {
        PortraitSplashView portraitSplashView=null;
        String k="\u06e6\u06e1\u06df";
        while(true) {
            switch(BreakpointHelper.switchKey(k)) {
                case 1750757:
                    k="\u06e5\u06e1";
                    releaseView(portraitSplashView);
                    break;
                case 1753476:
                    k="\u06e3\u06e6\u06e8";
                    portraitSplashView=getView(this);
                    break;
                // Any unmatched key returns at once, so this walk can end without fetching or
                // removing the view.
                default:
                    return;
            }
        }
    }
}
