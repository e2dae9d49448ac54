package tai.mengzhu.circle.util;

import java.util.HashMap;
import java.util.Map;

/**
 * weathercn codes of the cities the weather lookup knows.
 */
public class CityCodeUtils {
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        CODES.put("北京", "101010100");
        CODES.put("上海", "101020100");
        CODES.put("天津", "101030100");
        CODES.put("重庆", "101040100");
        CODES.put("南京", "101190101");
        CODES.put("杭州", "101210101");
        CODES.put("广州", "101280101");
        CODES.put("深圳", "101280601");
    }

    /**
     * The city's code, or null for a city not in the table.
     */
    public static String getCityCode(String city) {
        return CODES.get(city);
    }
}
