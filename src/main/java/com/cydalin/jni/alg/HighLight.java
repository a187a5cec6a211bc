/*
 * Defines the two highlight modes and two value holders: HighLightParams carries the requested
 * duration, the mode and the detection settings, and HighLightResult carries one start/end range.
 * Their fields are package-private and have no accessors, so code outside this package can set
 * them only through the constructors.
 */
package com.cydalin.jni.alg;

public class HighLight {

    /**
     * 固定时长模式，指使用固定时长进行裁剪
     */
    public static final int ModeFixedDuration = 1 ;

    /**
     * 自适应模式，指可以自适应的输出裁剪区间
     */
    public static final int ModeOpenDuration = 2 ;

    public static class HighLightParams{

        /**
         * 需要的高光时长
         */
        int mDuration ;

        /**
         * 模式，取值为 ModeFixedDuration 或 ModeOpenDuration
         */
        int mMode ;

        /**
         * 是否用动态检测方式来检测视频高光,false为用简单的跳帧方式，true为算法分析镜头方式
         */
        boolean mPreferDynamic  ;


        /**
         * 简单跳帧方式的帧步长
         */
        int mFrameStep ;

        /**
         * The two-argument form defaults to the dynamic detection method and a frame step of 1.
         */
        public HighLightParams(int mMode, int mDuration) {
            this.mMode = mMode;
            this.mDuration = mDuration;
            this.mPreferDynamic = true ;
            this.mFrameStep=1 ;
        }
        /**
         * The mode is expected to be ModeFixedDuration or ModeOpenDuration, but neither
         * constructor checks it.
         */
        public HighLightParams(int mMode, int mDuration,boolean mPreferDynamic,int mFrameStep) {
            this.mMode = mMode;
            this.mDuration = mDuration;
            this.mPreferDynamic = mPreferDynamic;
            this.mFrameStep=mFrameStep ;
        }
    }

    public static class HighLightResult{

        /**
         *高光区间的开始位置
         */
        int Start ;

        /**
         * 高光区间的结束位置
         */
        int End ;

        public HighLightResult(int start, int end) {
            Start = start;
            End = end;
        }
    }
}
