/*
 * Converts project data to a JSON object and fills it back from one.
 */
package com.cydalin.mid.project;

import org.json.JSONObject;

/**
 * 可序列化为 JSON 的工程数据(工程文件的读写)
 */
public interface IDataSerializer {
    JSONObject toSerializer();

    void deSerializer(JSONObject jsonObject);
}
