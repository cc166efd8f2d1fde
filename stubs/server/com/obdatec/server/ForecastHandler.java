// Part of the stand-in for the app's server: species and the activity forecast. The forecast stands
// in for the weather service behind the server: sun and moon come from date and position by the
// usual formulas (the sunrise equation, a low-precision lunar orbit), the weather is derived from
// position and time alone, and each species' ratings from those, so places and dates differ.
package com.obdatec.server;

import static com.obdatec.server.Server.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

class ForecastHandler {

    /** A seeded species; its ideal temperature and wind and its dawn-only habit drive its ratings. */
    static class Species {
        String species_id;
        String name;
        int sport_type_id;
        boolean is_predictable;
        boolean is_locked;
        double ideal_temp_f;
        double ideal_wind_mph;
        boolean dawn_only;
        String color;
    }

    /** Weather at a place and time (UTC hours since the epoch), derived from those alone. */
    static class Weather {
        final double f;
        final double inhg;
        final double humidity;
        final int mph;
        final int degree;

        Weather(double lat, double lon, double t) {
            double solar = ((t + lon / 15) % 24 + 24) % 24;
            double season = -Math.cos(2 * Math.PI * ((t / 24) % 365.2422 - 15) / 365.2422) * (lat < 0 ? -1 : 1);
            double front = Math.sin(2 * Math.PI * t / (24 * 4.3) + lon / 9 + lat / 6);
            double breeze = Math.sin(2 * Math.PI * t / (24 * 1.7) + lon / 4);
            inhg = 29.92 + 0.28 * front + 0.06 * breeze + 0.02 * Math.cos(2 * Math.PI * (solar - 10) / 12);
            f = 78 - 0.6 * Math.abs(lat) + 0.35 * Math.abs(lat) * season + 9 * Math.cos(2 * Math.PI * (solar - 15) / 24) - 5 * front;
            humidity = clamp(60 - 25 * front + 10 * Math.cos(2 * Math.PI * (solar - 5) / 24), 15, 100);
            mph = (int) Math.round(Math.max(0, 6 + 7 * Math.abs(breeze) - 5 * front + 3 * Math.sin(2 * Math.PI * (solar - 9) / 24)));
            degree = (int) (((225 + 90 * front + 2 * lon) % 360 + 360) % 360);
        }

        int condition() {
            return inhg < 29.72 && humidity > 70 ? 3 : inhg < 29.85 ? 2 : inhg < 30.0 ? 1 : 0;
        }
    }

    private static final String[] CONDITIONS = {"Clear", "Partly Cloudy", "Cloudy", "Rain"};
    private static final String[] PHASES = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous",
            "Full Moon", "Waining Gibbous", "Last Quarter", "Waining Crescent"};
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW",
            "WSW", "W", "WNW", "NW", "NNW"};
    private static final double SYNODIC = 29.530588853;

    private final Server s;
    private final Species[] species;

    ForecastHandler(Server s) {
        this.s = s;
        species = Server.seed("species.json", Species[].class);
        for (Species sp : species) s.media.put("species_" + sp.species_id + ".png", icon(Color.decode(sp.color)));
        for (int i = 0; i < CONDITIONS.length; i++) s.media.put("condition_" + i + ".png", icon(new Color(250 - 50 * i, 200 - 30 * i, 60 + 40 * i)));
        s.api("species", this::species);
        s.api("forecast", this::forecast);
    }

    /** GET species: the seed list, by species_id, name query, require_predictable and the app's sport. */
    private Object species(Request r) {
        if (!r.method.equals("GET")) throw new Server.Status(405, "Method not allowed");
        String id = r.param("species_id");
        String query = r.param("query");
        List<JsonObject> found = new ArrayList<>();
        for (Species sp : species) {
            if (id != null && !id.equals(sp.species_id)) continue;
            if (query != null && !sp.name.toLowerCase().contains(query.toLowerCase())) continue;
            if ("true".equals(r.param("require_predictable")) && !sp.is_predictable) continue;
            if (r.sportTypeId != null && !r.sportTypeId.equals(String.valueOf(sp.sport_type_id))) continue;
            found.add(json(sp));
        }
        return obj("species", r.page(found, found.size()));
    }

    /**
     * GET forecast?species_id&latitude&longitude: a week from today at the place, each day with 24
     * hours in the place's time; a locked species needs Pro.
     */
    private Object forecast(Request r) {
        if (!r.method.equals("GET")) throw new Server.Status(405, "Method not allowed");
        Species sp = null;
        for (Species each : species) {
            if (each.species_id.equals(r.required("species_id"))) sp = each;
        }
        if (sp == null) throw new Server.Status(404, "No such species");
        if (!sp.is_predictable) throw new Server.Status(400, "No forecast for this species");
        String viewer = r.viewer();
        if (sp.is_locked && (viewer == null || !s.accounts.get(viewer).isPro)) throw new Server.Status(403, "Pro membership required");
        double lat = coordinate(r, "latitude", 90);
        double lon = coordinate(r, "longitude", 180);
        int tz = (int) Math.round(lon / 15);
        // Local time here is whole hours from longitude, so a longitude of -74 gives -4.93 and
        // UTC-5, not the place's civil zone with its borders and daylight saving.
        LocalDate start = LocalDate.now(ZoneOffset.ofHours(tz));
        JsonArray forecast = new JsonArray();
        for (int d = 0; d < 7; d++) forecast.add(day(sp, start.plusDays(d), lat, lon, tz));
        return obj("species", json(sp), "forecast", forecast);
    }

    private JsonObject day(Species sp, LocalDate date, double lat, double lon, int tz) {
        double midnight = date.toEpochDay() * 24.0 - tz;
        double[] sun = sun(date, lat, lon, tz);
        double[] moon = moonRiseSet(midnight, lat, lon);
        double age = moonAge(midnight + 12);
        JsonArray hours = new JsonArray();
        double sum = 0, min = 1, max = -1, fMin = 999, fMax = -999, pMin = 99, pMax = 0, pSum = 0, wSum = 0;
        int best = 0, wMin = 999, wMax = 0;
        JsonObject bestRating = null;
        for (int h = 0; h < 24; h++) {
            Weather w = new Weather(lat, lon, midnight + h);
            JsonObject rating = rating(sp, w, new Weather(lat, lon, midnight + h - 3).inhg, h, sun, age, moonAltitude(midnight + h + 0.5, lat, lon));
            double p = rating.get("percent").getAsDouble();
            if (p > max) {
                max = p;
                best = h;
                bestRating = rating;
            }
            sum += p;
            min = Math.min(min, p);
            fMin = Math.min(fMin, w.f);
            fMax = Math.max(fMax, w.f);
            pMin = Math.min(pMin, w.inhg);
            pMax = Math.max(pMax, w.inhg);
            pSum += w.inhg;
            wMin = Math.min(wMin, w.mph);
            wMax = Math.max(wMax, w.mph);
            wSum += w.mph;
            // The gust is always 1.4 times the wind, and each hour's min and max repeat its own
            // value, where measured data would vary within the hour; the dew point uses the rule
            // of thumb of 0.36 °F per point of humidity below 100.
            hours.add(obj("time_military", String.format("%02d00", h),
                    "wind", obj("mph", w.mph, "min_mph", w.mph, "max_mph", w.mph, "gust_mph", Math.round(w.mph * 1.4), "degree", w.degree, "compass", compass(w.degree)),
                    "temp", obj("f", Math.round(w.f), "min_f", Math.round(w.f), "max_f", Math.round(w.f), "feels_f", Math.round(feels(w)),
                            "dewpoint_f", Math.round(w.f - (100 - w.humidity) * 0.36), "humidity_percent", round(w.humidity / 100)),
                    "pressure", obj("inhg", round(w.inhg), "min_inhg", round(w.inhg), "max_inhg", round(w.inhg)),
                    "condition", condition(w),
                    "rating", rating));
        }
        Weather noon = new Weather(lat, lon, midnight + 12);
        int phase = (int) Math.floor(age / SYNODIC * 8 + 0.5) % 8;
        double illuminated = (1 - Math.cos(2 * Math.PI * age / SYNODIC)) / 2;
        return obj("date_ts", date + "T00:00:00",
                "condition", condition(noon),
                "sun", obj("rise_military", military(sun[0]), "set_military", military(sun[1])),
                "moon", obj("rise_military", military(moon[0]), "set_military", military(moon[1]),
                        "phase", obj("name", PHASES[phase], "percent", round(illuminated)),
                        "illuminated_percent", round(illuminated), "age", round(age),
                        "next_full", (int) Math.ceil(((SYNODIC / 2 - age) % SYNODIC + SYNODIC) % SYNODIC)),
                "pressure", obj("inhg", round(pSum / 24), "min_inhg", round(pMin), "max_inhg", round(pMax)),
                "temp", obj("f", Math.round(noon.f), "min_f", Math.round(fMin), "max_f", Math.round(fMax)),
                "wind", obj("mph", Math.round(wSum / 24), "min_mph", wMin, "max_mph", wMax, "degree", noon.degree, "compass", compass(noon.degree)),
                "rating", obj("percent", round(sum / 24), "min_percent", min, "max_percent", max, "best_hour_index", best,
                        "hourPercent", max, "factors", bestRating.get("factors")),
                "hours", hours);
    }

    /** An hour's rating: time from sunrise (and sunset), the pressure trend, wind, temperature and moon. */
    private static JsonObject rating(Species sp, Weather w, double inhg3hAgo, int hour, double[] sun, double age, double moonAltitude) {
        double fromRise = Double.isNaN(sun[0]) ? 6 : Math.abs(hour + 0.5 - sun[0]);
        double fromSet = Double.isNaN(sun[1]) || sp.dawn_only ? 99 : Math.abs(hour + 0.5 - sun[1]);
        double near = Math.min(fromRise, fromSet);
        double time = 0.2 + 0.8 * Math.exp(-near * near / 4.5);
        double trend = w.inhg - inhg3hAgo;
        double pressure = clamp(0.55 - trend * 6, 0.1, 1);
        double wind = clamp(1 - Math.abs(w.mph - sp.ideal_wind_mph) / 15, 0.05, 1);
        double temp = clamp(1 - Math.abs(w.f - sp.ideal_temp_f) / 35, 0.05, 1);
        double moon = 0.25 + 0.45 * Math.abs(Math.sin(moonAltitude)) + 0.3 * Math.abs(Math.cos(2 * Math.PI * age / SYNODIC));
        JsonArray factors = new JsonArray();
        factors.add(obj("name", "Time of Day", "percent", round(time),
                "subtext", String.format(Locale.US, "%.1f hours from %s", near, fromRise <= fromSet ? "sunrise" : "sunset")));
        factors.add(obj("name", "Barometric Pressure", "percent", round(pressure), "subtext", String.format(Locale.US, "%.2f inHg, %s",
                w.inhg, trend < -0.01 ? "falling" : trend > 0.01 ? "rising" : "steady")));
        factors.add(obj("name", "Wind", "percent", round(wind), "subtext", w.mph + " mph " + compass(w.degree)));
        factors.add(obj("name", "Temperature", "percent", round(temp), "subtext", Math.round(w.f) + "°F"));
        factors.add(obj("name", "Moon", "percent", round(moon), "subtext",
                PHASES[(int) Math.floor(age / SYNODIC * 8 + 0.5) % 8] + ", " + (moonAltitude > 0 ? "up" : "down")));
        double percent = round(0.3 * time + 0.25 * pressure + 0.15 * wind + 0.15 * temp + 0.15 * moon);
        return obj("percent", percent, "min_percent", percent, "max_percent", percent, "hourPercent", percent, "factors", factors);
    }

    /** Sunrise and sunset in the date's local hours by the sunrise equation; NaN when the sun stays up or down. */
    static double[] sun(LocalDate date, double lat, double lon, int tz) {
        double n = date.toEpochDay() - 10957;
        double jStar = n - lon / 360;
        double m = Math.toRadians((357.5291 + 0.98560028 * jStar) % 360);
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        double transit = jStar + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double decl = Math.asin(Math.sin(lambda) * Math.sin(Math.toRadians(23.44)));
        double phi = Math.toRadians(lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
        if (Math.abs(cosW) > 1) return new double[]{Double.NaN, Double.NaN};
        double noon = (transit - n) * 24 + 12 + tz;
        double half = Math.toDegrees(Math.acos(cosW)) / 15;
        return new double[]{noon - half, noon + half};
    }

    /** The moon's altitude in radians at t (UTC hours since the epoch), from a low-precision lunar orbit. */
    static double moonAltitude(double t, double lat, double lon) {
        double d = t / 24 - 10957.5;
        double m = Math.toRadians(134.963 + 13.064993 * d);
        double l = Math.toRadians(218.316 + 13.176396 * d) + Math.toRadians(6.289) * Math.sin(m);
        double b = Math.toRadians(5.128) * Math.sin(Math.toRadians(93.272 + 13.229350 * d));
        double e = Math.toRadians(23.4397);
        double ra = Math.atan2(Math.sin(l) * Math.cos(e) - Math.tan(b) * Math.sin(e), Math.cos(l));
        double dec = Math.asin(Math.sin(b) * Math.cos(e) + Math.cos(b) * Math.sin(e) * Math.sin(l));
        double ha = Math.toRadians(280.16 + 360.9856235 * d + lon) - ra;
        double phi = Math.toRadians(lat);
        return Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(ha));
    }

    /** Moonrise and moonset in hours after the local midnight, found in 10-minute steps; NaN for none that day. */
    static double[] moonRiseSet(double midnight, double lat, double lon) {
        double rise = Double.NaN, set = Double.NaN, h0 = Math.toRadians(0.133);
        double prev = moonAltitude(midnight, lat, lon) - h0;
        for (int i = 1; i <= 144; i++) {
            double alt = moonAltitude(midnight + i / 6.0, lat, lon) - h0;
            double at = (i - 1 + prev / (prev - alt)) / 6;
            if (prev < 0 && alt >= 0 && Double.isNaN(rise)) rise = at;
            if (prev >= 0 && alt < 0 && Double.isNaN(set)) set = at;
            prev = alt;
        }
        return new double[]{rise, set};
    }

    /** Days since the last new moon at t; the new moon of 2000-01-06 18:14 UTC is the reference. */
    static double moonAge(double t) {
        // Ages run in mean synodic months from one reference new moon, so a true new moon can fall
        // some hours away from age zero.
        double days = t / 24 - (10962 + 18.233 / 24);
        return (days % SYNODIC + SYNODIC) % SYNODIC;
    }

    private JsonObject condition(Weather w) {
        int c = w.condition();
        return obj("id", String.valueOf(c), "name", CONDITIONS[c],
                "icon_url", s.baseUrl + "media/condition_" + c + ".png", "icon_small_url", s.baseUrl + "media/condition_" + c + ".png",
                "precipitation_percent", round(clamp((30.0 - w.inhg) * 1.6 + (w.humidity - 60) / 100, 0, 1)));
    }

    private JsonObject json(Species sp) {
        String icon = s.baseUrl + "media/species_" + sp.species_id + ".png";
        return obj("species_id", sp.species_id, "forecast_species_id", sp.species_id, "name", sp.name,
                "icon_url", icon, "thumbnail_url", icon, "is_locked", sp.is_locked, "is_predictable", sp.is_predictable,
                "sport_type_id", sp.sport_type_id);
    }

    private static double coordinate(Request r, String name, double limit) {
        try {
            double value = Double.parseDouble(r.required(name));
            if (Math.abs(value) <= limit) return value;
        } catch (NumberFormatException ignored) {
        }
        throw new Server.Status(400, "Invalid " + name);
    }

    private static double feels(Weather w) {
        if (w.f <= 50 && w.mph > 3) {
            double v = Math.pow(w.mph, 0.16);
            return 35.74 + 0.6215 * w.f - 35.75 * v + 0.4275 * w.f * v;
        }
        // From 80 °F up this gives only the simple heat index, which the standard method replaces
        // with its full regression when that simple value is 80 or more; between the wind chill
        // case and 80 °F the temperature is returned as is.
        return w.f >= 80 ? 0.5 * (w.f + 61 + (w.f - 68) * 1.2 + w.humidity * 0.094) : w.f;
    }

    private static String compass(int degree) {
        return COMPASS[(int) Math.round(degree / 22.5) % 16];
    }

    /** Local hours as "HHmm", wrapped into the day; null for NaN. */
    private static String military(double hours) {
        if (Double.isNaN(hours)) return null;
        int minutes = (((int) Math.round(hours * 60)) % 1440 + 1440) % 1440;
        return String.format("%02d%02d", minutes / 60, minutes % 60);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static byte[] icon(Color color) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillOval(4, 4, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
