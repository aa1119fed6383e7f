/*
 * Carries the identifier of an APK package to install, set once through the constructor.
 */
package com.drabevo.jcairlines.model.event;

import com.drabevo.jcairlines.model.BaseInfo;

/**
 * @ClassName InstallApkEvent
 */
public class InstallApkEvent extends BaseInfo
{
    public InstallApkEvent( long id )
    {
        this.apkPackageID = id;
    }

    public long apkPackageID;
}
