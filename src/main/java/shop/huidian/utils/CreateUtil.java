package shop.huidian.utils;

import java.lang.reflect.ParameterizedType;

/**
 * Creates the i-th type argument of an object's generic superclass (0 presenter, 1 model).
 */
public class CreateUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            return ((Class<T>) type.getActualTypeArguments()[i]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
