/*
 * Holds the settings for a popup shown through a FragmentManager: the manager, a tag and a mode,
 * all set fluently and then turned into a Popup by createPopup. The instance getters go through
 * static accessors that take any Object. Parcelling writes and reads back only the tag, so a
 * restored config has no FragmentManager and mode 0.
 */
package com.tapsdk.tapad.popup.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.base.popup.BasePopupBuilder;

/**
 * 弹窗配置
 */
public final class DialogFragmentConfig extends BasePopupBuilder<DialogFragmentConfig, DialogFragmentDelegate>
        implements Parcelable {

    /**
     * Stays null after restoring from a Parcel or after clearFragmentManager until attachTo or
     * setFragmentManager sets it.
     */
    private FragmentManager fragmentManager;

    private String tag;
    /**
     * Nothing in this class assigns mode, so it stays 0 for both created and restored instances.
     */
    private int mode = 0;

    protected DialogFragmentConfig(Activity activity) {
        super(activity);
    }

    /**
     * 从 Parcel 恢复，只读取 tag。
     */
    protected DialogFragmentConfig(Parcel in) {
        // Must mirror writeToParcel, which writes this single string, so both sides stay in step.
        tag = in.readString();
    }

    /**
     * 创建 DialogFragmentConfig 实例
     */
    public static DialogFragmentConfig create(Activity activity) {
        return new DialogFragmentConfig(activity);
    }

    /**
     * Overwrites any earlier manager and tag and returns the same instance for chaining.
     */
    public DialogFragmentConfig attachTo(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        this.tag = tag;
        return this;
    }

    /**
     * 清除 FragmentManager 引用。
     */
    public void clearFragmentManager() {
        fragmentManager = null;
    }

    /**
     * The cast throws ClassCastException for other types and the field read throws
     * NullPointerException on null.
     */
    public static int getModeOf(Object config) {
        return ((DialogFragmentConfig) config).mode;
    }

    public int getMode() {
        return getModeOf(this);
    }

    public static FragmentManager getFragmentManagerOf(Object config) {
        return ((DialogFragmentConfig) config).fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return getFragmentManagerOf(this);
    }

    public static String getTagOf(Object config) {
        return ((DialogFragmentConfig) config).tag;
    }

    public String getTag() {
        return getTagOf(this);
    }

    @Override
    public Popup<DialogFragmentDelegate> createPopup() {
        // Hands this config and the delegate class to the popup.
        return new Popup<>(this, DialogFragmentDelegate.class, 2);
    }

    /**
     * 设置 FragmentManager。
     *
     * @param manager FragmentManager
     */
    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null tag is written as null and read back as null.
        dest.writeString(DialogFragmentConfig.getTagOf(this));
    }

    public static final Creator<DialogFragmentConfig> CREATOR = new Creator<DialogFragmentConfig>() {
        @Override
        public DialogFragmentConfig createFromParcel(Parcel in) {
            return new DialogFragmentConfig(in);
        }

        @Override
        public DialogFragmentConfig[] newArray(int size) {
            return new DialogFragmentConfig[size];
        }
    };
}
