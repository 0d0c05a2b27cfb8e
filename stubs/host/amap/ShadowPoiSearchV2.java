/*
 * Stand-in for AMap's place search server (a Robolectric shadow of the search SDK's PoiSearchV2,
 * registered for the host in src/test/resources/robolectric.properties). AMap's servers can't be
 * had: searchPOIAsyn asks the backend stand-in (route /v3/place/around, at the app's URL setting)
 * for the places of stubs/data/map.json inside the search bound's circle that match the query's
 * keyword, nearest first, the query's page and page size, and hands them to the listener as
 * PoiItemV2s on the main thread, as the SDK does. The search object itself (its privacy check,
 * query and bound) stays AMap's.
 */
package amap;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.io.IOException;
import java.util.ArrayList;

import lib.core.base.util.ToastUtil;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(PoiSearchV2.class)
public class ShadowPoiSearchV2 {
    @RealObject
    private PoiSearchV2 search;
    private PoiSearchV2.OnPoiSearchListener listener;

    @Implementation
    protected void setOnPoiSearchListener(PoiSearchV2.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() {
        PoiSearchV2.Query query = search.getQuery();
        PoiSearchV2.SearchBound bound = search.getBound();
        PoiSearchV2.OnPoiSearchListener to = listener;
        new Thread(() -> {
            PoiResultV2 result = null;
            int code = 1000;
            try {
                // the SDK counts pages from 1, the stand-in from 0
                JSONObject page = around(bound.getCenter(), bound.getRange(), query.getQueryString(), query.getPageNum() - 1, query.getPageSize());
                ArrayList<PoiItemV2> items = new ArrayList<>();
                for (Object o : page.getJSONArray("list")) {
                    items.add(item((JSONObject) o));
                }
                result = PoiResultV2.createPagedResult(query, bound, page.getIntValue("count"), items);
            } catch (Exception e) {
                code = 1806; // the SDK's network error
            }
            PoiResultV2 answer = result;
            int answerCode = code;
            new Handler(Looper.getMainLooper()).post(() -> to.onPoiSearched(answer, answerCode));
        }).start();
    }

    /** One page of the stand-in's places within radius metres of center that match keywords, nearest first. */
    static JSONObject around(LatLonPoint center, int radius, String keywords, int page, int size) throws IOException {
        HttpUrl url = HttpUrl.get(ToastUtil.baseUrl + "/v3/place/around").newBuilder()
                .addQueryParameter("location", center.getLongitude() + "," + center.getLatitude())
                .addQueryParameter("radius", String.valueOf(radius))
                .addQueryParameter("keywords", keywords == null ? "" : keywords)
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("offset", String.valueOf(size)).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            if (envelope.getIntValue("code") != 200) {
                throw new IOException(envelope.getString("msg"));
            }
            return envelope.getJSONObject("data");
        }
    }

    static PoiItemV2 item(JSONObject place) {
        String[] at = place.getString("location").split(",");
        PoiItemV2 item = new PoiItemV2(place.getString("id"), new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])),
                place.getString("name"), place.getString("address"));
        item.setProvinceName(place.getString("pname"));
        item.setCityName(place.getString("cityname"));
        item.setCityCode(place.getString("citycode"));
        item.setAdName(place.getString("adname"));
        item.setAdCode(place.getString("adcode"));
        item.setTypeDes(place.getString("type"));
        return item;
    }
}
