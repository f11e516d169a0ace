/*
 * Creates an instance of a generic type argument through reflection.
 */
package com.zalvitor.mvp.help;

import java.lang.reflect.ParameterizedType;

public class ClassTypeHelp {


    public static <T> T getT(Object o, int i)
    {
        // Stays null when any step throws. That happens when the superclass has no type arguments,
        // when i is past the last argument, or when the type has no usable no-argument
        // constructor.
        T instance = null;
        try {
            Class<T> clz= (Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass())).getActualTypeArguments()[i];
            instance= clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }
}
