/*
 * Loads a tree of area codes from the "area.properties" asset and answers lookups on it. Property
 * "0" holds JSON that maps a parent code to a map of child code to name; it is parsed once, when
 * the singleton is first requested. getKeyList returns a parent's child codes sorted ascending,
 * and getValueList returns their names in that same order, so position i in both lists refers to
 * the same area. Both return null for a code with no entry.
 */
package com.altebex.education.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.base.core.app.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class AreaUtil {

    /**
     * 全国
     */
    private final int NATIONWIDE = 100000;

    HashMap<Integer, HashMap<Integer, String>> areaMap = new HashMap<>();

    private AreaUtil() {
        initAreaMap(BaseApplication.getContext());
    }

    private void initAreaMap(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open("area.properties");
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            // Properties.load with a plain InputStream decodes ISO-8859-1, so the UTF-8 reader is
            // what lets names outside Latin-1 load correctly.
            properties.load(inputStreamReader);
            areaMap = JSON.parseObject(properties.getProperty("0"), new TypeReference<HashMap<Integer, HashMap<Integer, String>>>() {
            });
        } catch (IOException e) {
            // On a read failure the map stays the empty one from its initialiser, so lookups
            // return null instead of throwing.
            e.printStackTrace();
        }
    }

    public HashMap<Integer, HashMap<Integer, String>> getAreaMap() {
        return areaMap;
    }

    public List<String> getNationwideValueList() {
        return getValueList(NATIONWIDE);
    }

    public List<Integer> getNationwideKeyList() {
        return getKeyList(NATIONWIDE);
    }

    public List<String> getValueList(Integer code) {
        List<String> stringArrayList = null;
        if (areaMap.get(code) == null) {
            return null;
        } else {
            stringArrayList = new ArrayList<>();
            List<Integer> keyList = getKeyList(code);
            for (Integer key : keyList) {
                // Example: children {3:"B", 1:"A"} give keys [1, 3] and values ["A", "B"].
                stringArrayList.add(areaMap.get(code).get(key));
            }
        }
        return stringArrayList;
    }

    public List<Integer> getKeyList(Integer code) {
        List<Integer> keyList = null;
        if (areaMap.get(code) == null) {
            return null;
        } else {
            keyList = new ArrayList<>(areaMap.get(code).keySet());
        }
        // Sorting gives a fixed order, since HashMap key order is unspecified.
        Collections.sort(keyList);
        return keyList;
    }

    /**
     * 单例模式
     */
    public static AreaUtil getInstance() {
        return AreaUtilHolder.INSTANCE;
    }

    static class AreaUtilHolder {
        static AreaUtil INSTANCE = new AreaUtil();
    }
}
