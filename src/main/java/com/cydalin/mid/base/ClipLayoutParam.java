package com.cydalin.mid.base;

/**
 * 片段加入数据源时的布局: 目标轨道 level、时间线位置, 以及加入方式(scenario)
 * scenario 1: 插入主轨, 插入点之后的主轨片段后移; 其他值: 按位置放入轨道
 */
public class ClipLayoutParam {
    public static final int SCENARIO_INSERT_MAIN_TRACK = 1;

    public int mLevel;
    public long mPosition;
    public int mScenario;

    public ClipLayoutParam(int level, long position, int scenario) {
        mLevel = level;
        mPosition = position;
        mScenario = scenario;
    }
}
