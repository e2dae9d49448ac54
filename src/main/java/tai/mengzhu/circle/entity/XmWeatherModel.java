package tai.mengzhu.circle.entity;

/**
 * The part of the weather answer the app reads: current feels-like temperature and humidity.
 */
public class XmWeatherModel {
    private Current current;

    public Current getCurrent() {
        return current;
    }

    public static class Current {
        private Reading feelsLike;
        private Reading humidity;

        public Reading getFeelsLike() {
            return feelsLike;
        }

        public Reading getHumidity() {
            return humidity;
        }
    }

    public static class Reading {
        private String value;
        private String unit;

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
