package com.selnolin.yujianbao.nohttp;

import com.google.gson.Gson;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * Parses a Kalle answer body with Gson into the callback's type (generic types included).
 */
public class JsonConverter implements Converter {

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception {
        S data = new Gson().fromJson(response.body().string(), succeed);
        return new SimpleResponse<>(data, null);
    }
}
