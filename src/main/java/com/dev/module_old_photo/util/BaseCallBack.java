/*
 * Defines the callback contract for HTTP requests. The constructor reads the subclass's concrete
 * type argument by reflection into mType, so a caller can parse a response into it. Results arrive
 * through onSuccess, onError with an int code, or onFailure with the OkHttp call and its
 * IOException.
 */
package com.dev.module_old_photo.util;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class BaseCallBack<T> {
    public Type mType;

    public BaseCallBack() {
        // getClass() is the concrete subclass, so an anonymous new BaseCallBack<Object>() {...}
        // yields Object here.
        mType = getSuperclassTypeParameter(getClass());
    }

    /*
     获取父类参数的类型
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass that extends BaseCallBack with no type argument has a plain Class as its
        // generic superclass, so mType becomes null.
        if (superclass instanceof Class) {
            return null;
        }
        ParameterizedType paramType = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(paramType.getActualTypeArguments()[0]);
    }

    /*
    请求成功回调
     */
    public abstract void onSuccess(T t);

    /*
    请求失败回调
     */
    public abstract void onError(int code);

    /*
    请求失败回调
     */
    public abstract void onFailure(Call call, IOException e);
}
