/*
 * Stand-in for the beauty engine's one-click beauty presets (private engine, not served): the
 * values of each AutoBeautyType, which ship inside the engine's licensed resources. None are
 * loaded here, so every type answers null.
 */
package autobeauty;

import com.galravan.beauty.module.beauty.AutoBeautyType;
import com.galravan.beauty.module.beauty.SimpleBeautyType;

import java.util.HashMap;
import java.util.Map;

public class AutoValues {
    private final Map<AutoBeautyType, HashMap<SimpleBeautyType, Float>> presets = new HashMap<>();

    public HashMap<SimpleBeautyType, Float> valuesFor(AutoBeautyType type) {
        return presets.get(type);
    }
}
