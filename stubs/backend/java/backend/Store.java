// Stand-in for the car-rental backend's database: the in-memory state of the backend stand-in
// (users, car types, cars, orders, trip records, messages), loaded from a seed JSON file whose
// times are given in hours relative to the start of the server (the hour it starts in).
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

class Store {

    static class User {
        int id, dept_id, is_guanli, page, zuche_id, order_id, record_id;
        String phone, psw, realname;
    }

    static class CarType {
        int cartype_id;
        String cartypename;
    }

    static class Car {
        int id, cartype_id, zuche_type, zkrs, price;
        String name, pinpai, xinghao, dangwei, chexiang, pic, local_place;
        Double lat, lng;
    }

    static class Order {
        int id, user_id, car_id, zuche_type, car_status;
        String order_sn;
        double out_h, back_h;
        Double key_out_h, key_back_h;
        transient long out, back, keyOut, keyBack;
    }

    static class Record {
        int id, user_id, order_id, use_car_type, total_time;
        String start_place, end_place;
        double start_lat, start_lng, end_lat, end_lng, total_mileage, total_fee;
        double start_h;
        Double end_h;
        transient long start, end;
    }

    static class Message {
        int id, user_id, is_read;
        String title, content;
        double date_h;
        transient long date;
    }

    List<User> users = new ArrayList<>();
    List<CarType> cartypes = new ArrayList<>();
    List<Car> cars = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Record> records = new ArrayList<>();
    List<Message> messages = new ArrayList<>();

    static Store load(String file) throws IOException {
        Store s = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Store.class);
        long base = System.currentTimeMillis() / 3600000L * 3600000L;
        for (Order o : s.orders) {
            o.out = base + (long) (o.out_h * 3600000);
            o.back = base + (long) (o.back_h * 3600000);
            o.keyOut = o.key_out_h == null ? 0 : base + (long) (o.key_out_h * 3600000);
            o.keyBack = o.key_back_h == null ? 0 : base + (long) (o.key_back_h * 3600000);
        }
        for (Record r : s.records) {
            r.start = base + (long) (r.start_h * 3600000);
            if (r.end_h != null) {
                s.finish(r, base + (long) (r.end_h * 3600000));
            }
        }
        for (Message m : s.messages) {
            m.date = base + (long) (m.date_h * 3600000);
        }
        return s;
    }

    /** Ends a trip: minutes (started minutes count), km between start and end, fee at the car's hourly price. */
    void finish(Record r, long end) {
        r.end = end;
        r.total_time = (int) Math.ceil((end - r.start) / 60000.0);
        double dLat = Math.toRadians(r.end_lat - r.start_lat), dLng = Math.toRadians(r.end_lng - r.start_lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(r.start_lat)) * Math.cos(Math.toRadians(r.end_lat)) * Math.pow(Math.sin(dLng / 2), 2);
        r.total_mileage = round2(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
        r.total_fee = round2(car(order(r.order_id).car_id).price * r.total_time / 60.0);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    Car car(int id) {
        return cars.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Order order(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    Record record(int id) {
        return records.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }
}
