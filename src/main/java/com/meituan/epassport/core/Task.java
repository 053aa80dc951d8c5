package com.meituan.epassport.core;

import java.util.Map;

/**
 * Task supplies methods for executing. T can be any type of task parameter, which determines an execute function's signature.
 */
public interface Task<T> {

    /**
     * Execute with no params.
     */
    void execute();

    /**
     * Execute with a typed params object.
     *
     * @param params contains arguments to execute.
     */
    void execute(T params);

    /**
     * Execute with param map.
     *
     * @param params contains arguments to execute.
     */
    void execute(Map<String, String> params);

}
