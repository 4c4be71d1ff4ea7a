/*
 * Builds typefaces from font families with sans-serif as the fallback family, by calling
 * Typeface's non-public createFromFamiliesWithDefault through reflection. Reflection failures are
 * rethrown as RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SansSerifTypefaceLoader extends androidx.core.graphics.TypefaceCompatApi26Impl {

    @Override
    protected Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // Wraps the single family in a one-element array of the family class, because the
            // reflected method takes an array; the two -1 values fill its two int parameters.
            Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(
                    null /* static method, no this */, familyArray, "sans-serif",
                    -1,
                    -1);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> componentType) throws NoSuchMethodException {
        // Looks up the four-parameter overload taking that array type, a String and two ints,
        // matching the invoke call; setAccessible allows calling it although it is not public.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(componentType, 1).getClass(), String.class, int.class, int.class);
        method.setAccessible(true);
        return method;
    }
}
