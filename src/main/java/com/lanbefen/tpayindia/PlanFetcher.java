/*
 * Fetches a URL with a body-less HTTP POST and parses the reply as one JSON object. Each step
 * hands its output to the next through fields: first the static inputStream, which all instances
 * share, then result, then json, which is returned.
 */
package com.lanbefen.tpayindia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanFetcher {
    static InputStream inputStream = null;
    JSONObject json = null;
    String result = "";


    public JSONObject fetchJson(String url) {
        try {
            // defaultHttpClient
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On a first call with no stream obtained, inputStream is null, so building the reader
        // throws. The empty catch swallows that, and result keeps its value.
        try {
            // Bytes are decoded as ISO-8859-1, so each byte becomes one char; the 8 is the
            // reader's buffer size in chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
        } catch (Exception e) {

        }

        //     try parse the string to a JSON object
        try {
            // An empty or non-JSON result throws JSONException, so json keeps its current value,
            // which is null for a new instance.
            json = new JSONObject(result);
        } catch (JSONException e) {

        }

//        return JSON object
        return json;

    }
}
