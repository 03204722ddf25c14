/*
 * Relays SplashPresenter.Callback events to the LandscapeSplashView held in the final view field.
 * onTick copies the presenter's timer text into the view's ad-time TextView. onFinish has cases
 * that release the view and pass its interaction listener to AppPackageExtractor.notifyListener,
 * and onError has cases that only release the view. Each event method reaches the view through
 * static helpers that take Object, cast it, and make one read or call only when a guard value
 * passes a sign test. The event methods run their cases in an order that
 * BreakpointHelper.switchKey picks from a string key, and each case replaces that key.
 */
package com.tapsdk.tapad.internal.ui.views.splash;

import android.widget.TextView;

import com.tapsdk.tapad.TapSplashAd;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.SplashPresenter;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;

/**
 * The static helpers take Object and cast inside, so passing the wrong type compiles but throws
 * ClassCastException at the cast.
 */
class LandscapeSplashListener implements SplashPresenter.Callback {

    /**
     * Set once by the constructor and read back only through getView's passing path.
     */
    final LandscapeSplashView view;


    LandscapeSplashListener(LandscapeSplashView landscapeSplashView) {
        this.view = landscapeSplashView;
    }

    // Each accessor below runs a guard value through a small state machine:
    // when the guard check passes it does its work, otherwise it returns null (or nothing).
    public static LandscapeSplashView getView(Object obj) {
        // Worked trace: 0x650 ^ 0x661 = 0x31 = 49, the branch test. A passing guard sets 0x6ad,
        // and 0x6ad ^ 0x661 = 0xcc = 204 returns the field. A failing guard sets 0x68e, and 0x68e
        // ^ 0x661 = 0xef = 239 enters the inner loop.
        int n=DownloadCheckHelper.guardValue();
        int n2=0x650;
        while(true) {
            n2^=0x661;
            switch(n2) {
                // Neither traced path reaches this case, because from 0x650 the walk only visits
                // 49 and then 204 or 239.
                case 14:
                    n2=0x68e;
                    break;
                case 49:
                    if(n>0) {
                        n2=0x6ad;
                    } else {
                        n2=0x68e;
                    }
                    break;
                case 204:
                    // obj must be this listener type; a null obj passes the cast and then throws
                    // NullPointerException on the field read.
                    return ((LandscapeSplashListener)obj).view;
                case 239:
                    // Inner walk: 0x6cc ^ 0x6dd = 0x11 = 17 moves to 0x6eb, then 0x6eb ^ 0x6dd =
                    // 0x36 = 54 returns null, so the failing path ends after two turns.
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


    public static void releaseView(Object obj) {
        // Same walk and guard as getView. Only n > 0 reaches release.
        // Otherwise it returns without touching obj.
        int n=DownloadCheckHelper.guardValue();
        int n2=0x650;
        while(true) {
            n2^=0x661;
            switch(n2) {
                case 14:
                    n2=0x68e;
                    break;
                case 49:
                    if(n>0) {
                        n2=0x6ad;
                    } else {
                        n2=0x68e;
                    }
                    break;
                case 204:
                    // The cast targets the view type, not the listener, so callers pass the result
                    // of getView rather than this.
                    LandscapeSplashView.release((LandscapeSplashView)obj);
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


    public static TapSplashAd.AdInteractionListener getListener(Object obj) {
        // The test is the reverse of getView's: a ParcelableReader value of zero or below passes.
        // A positive value returns null even when obj is a valid view.
        int n = ParcelableReader.guardValue();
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
                    // obj must be a LandscapeSplashView here, which is what onFinish passes after
                    // getView.
                    return LandscapeSplashView.getInteractionListener((LandscapeSplashView)obj);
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


    public static SplashPresenter getPresenter(Object obj) {
        // The test is strict, so a value of exactly zero takes the null path. In getListener, zero
        // passes.
        int n=ActivityLookupHelper.guardValue();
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
                    return LandscapeSplashView.getSplashPresenter((LandscapeSplashView)obj);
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
        // Uses the same strict n < 0 test as getPresenter, driven by PermissionHelper's value, so
        // zero yields a null TextView.
        int n=PermissionHelper.guardValue();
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
                    return LandscapeSplashView.getAdTimeTextView((LandscapeSplashView)obj);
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

    /**
     * Releases the splash view and notifies the ad interaction listener.
     */
    @Override
    public void onFinish() {
        // Both locals start null and are filled by cases. A case that runs before its input is set
        // passes null on to the next helper.
        LandscapeSplashView landscapeSplashView=null;
        TapSplashAd.AdInteractionListener listener=null;
        String k="\u06e8\u06e8\u06df";
        // switchKey maps the current key to a case label. Each case sets the next key before
        // break, and the loop only ends at the case that returns.
        while (true) switch(BreakpointHelper.switchKey(k)) {
            case 1748613:
                releaseView(landscapeSplashView);
                k="\u06e5\u06e6";
                break;
            case 1749635:
                k="\u06e1\u06df\u06e3";
                landscapeSplashView=getView(this);
                break;
            case 1755500:
                k="\u06e4\u06e0\u06e7";
                // If getView took its null path, null is handed to getListener and then cast to
                // the view type.
                listener=getListener(landscapeSplashView);
                break;
            case 1755615:
                k="\u06e8\u06e4\u06e8";
                landscapeSplashView=getView(this);
                break;
            case 56481:
                return;
            default:
                // Any key with no matching label lands here and hands the listener, which may be
                // null, to notifyListener.
                k="\u06e2\u06e1\u06e2";
                AppPackageExtractor.notifyListener(listener);
                break;
        }
    }

    /**
     * Shows the presenter's timer text in the splash view's text view.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        String k="\u06e1\u06e5\u06df";
        // These four locals carry results between cases: view, then presenter and TextView, then
        // the text to write.
        LandscapeSplashView landscapeSplashView=null;
        SplashPresenter splashPresenter=null;
        String timerText=null;
        TextView adTimeTv=null;
        while (true) switch(BreakpointHelper.switchKey(k)) {
            case 1746846:
                k="\u06e7\u06e2\u06e4";
                // The timer text is derived from the presenter returned by getPresenter, which is
                // null if that helper's guard failed.
                timerText=ActivityHelper.getTimerText(splashPresenter);
                break;
            case 1749856:
                k="\u06df\u06e4\u06e3";
                splashPresenter=getPresenter(landscapeSplashView);
                break;
            case 1750726:
                return;
            case 1751771:
                k="\u06e5\u06e6\u06e1";
                adTimeTv=getTextView(landscapeSplashView);
                break;
            case 1752672:
                k="\u06e2\u06e8\u06e6";
                landscapeSplashView=getView(this);
                break;
            case 1754473:
                k="\u06e3\u06e5\u06e8";
                // Both arguments are whatever earlier cases stored, and either is null when its
                // helper took the failing path.
                IntWriter.setText(adTimeTv,timerText);
                break;
            default:
                landscapeSplashView=getView(this);
                k="\u06e4\u06e8\u06df";
                break;
        }
    }

    /**
     * Releases the splash view.
     */
    @Override
    public void onError(int i, String s) {
        LandscapeSplashView landscapeSplashView=null;
        String k="\u06e2\u06e4";
        while(true) {
            switch(BreakpointHelper.switchKey(k)) {
                case 56539:
                    k="\u06e5\u06e2\u06df";
                    // Releases the view fetched in the default case. Nothing is released if
                    // releaseView's own guard fails.
                    releaseView(landscapeSplashView);
                    break;
                case 1752546:
                    return;
                default:
                    k="\u06e7\u06e2";
                    landscapeSplashView=getView(this);
                    break;
            }
        }
    }
}
