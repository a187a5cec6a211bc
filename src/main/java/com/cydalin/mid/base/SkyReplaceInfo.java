/*
 * Two paths for a sky replacement, both empty strings rather than null until set; copy makes an
 * independent object with the same paths.
 */
package com.cydalin.mid.base;

/**
 * 天空替换: 替换前的素材路径与替换后的输出路径
 */
public class SkyReplaceInfo implements ICopying<SkyReplaceInfo> {
    private String pathBeforeSkyReplace = "";
    private String skyReplacePath = "";

    public String getPathBeforeSkyReplace() {
        return pathBeforeSkyReplace;
    }

    public void setPathBeforeSkyReplace(String pathBeforeSkyReplace) {
        this.pathBeforeSkyReplace = pathBeforeSkyReplace;
    }

    public String getSkyReplacePath() {
        return skyReplacePath;
    }

    public void setSkyReplacePath(String skyReplacePath) {
        this.skyReplacePath = skyReplacePath;
    }

    @Override
    public SkyReplaceInfo copy() {
        // Strings are immutable, so copying the references is enough for the copy and the original
        // to stay independent.
        SkyReplaceInfo info = new SkyReplaceInfo();
        info.pathBeforeSkyReplace = pathBeforeSkyReplace;
        info.skyReplacePath = skyReplacePath;
        return info;
    }
}
