package com.tapsdk.tapad.internal;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * A click on an ad's download button, handed to {@link DownloadPresenter#post(Object)}. Every
 * subtype carries only the ad; the presenter decides from its own state and the downloaded file
 * whether the click starts, pauses, resumes or installs the download.
 */
public abstract class DownloadAction {

    public final AdInfo adInfo;

    protected DownloadAction(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
