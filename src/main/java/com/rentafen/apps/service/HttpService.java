/*
 * Performs one blocking HTTP exchange described by an HttpRequest and returns the outcome as an
 * HttpResponse. send opens a connection, optionally through an HTTP proxy, then sets the method,
 * Content-Length and caller headers, writes the body, and reads the status, body and headers. The
 * connection sits in an instance field that the header lambda and the finally block share, and
 * synchronized keeps calls on one instance from overlapping.
 */
package com.rentafen.apps.service;

import com.rentafen.apps.utility.HttpRequest;
import com.rentafen.apps.utility.HttpResponse;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each injection point or container lookup its own instance, so separately
 * injected users do not share the connection field.
 */
@Service
@Scope("prototype")
    public class HttpService {

        private HttpURLConnection connection;

        private final Logger LOG = LoggerFactory.getLogger(HttpService.class);


        /**
         * Any failure, including a null or empty URL, is caught below and yields null. Callers
         * must check the result before they read it.
         */
        public synchronized HttpResponse send(HttpRequest request){

            try{
                boolean status = false;

                if(request.getUrl() == null || request.getUrl().isEmpty()){

                    throw new Exception("Request URL is required!");
                }

                URL url = new URL(request.getUrl());

                LOG.debug("Retrieved request URL: "+ request.getUrl());

                // The proxy host and port from the request form an HTTP proxy address. Without a
                // proxy, the connection takes the default route.
                if(request.isProxyEnabled()){
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(request.getProxyHost(), request.getProxyPort()));
                    connection = (HttpURLConnection) url.openConnection(proxy);
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }

                LOG.debug("Initialized http connection...");

                connection.setRequestMethod(request.getMethod());

                LOG.debug("HTTP Connection Method set to: "+request.getMethod());

                LOG.debug("Outgoing request body: ");
                LOG.debug(request.getBody());

                // Content-Length is the body's byte count in the platform default charset; for
                // example, "abc" gives 3. A null body gives 0.
                int contentLength = 0;
                if(request.getBody() != null){
                    contentLength = request.getBody().getBytes().length;
                }

                connection.setRequestProperty("Content-Length", Integer.toString(contentLength));

                LOG.debug("Content-Length: "+String.valueOf(contentLength));

                LOG.debug("Setting HEADERS: ");

                // Caller headers are applied after Content-Length, so a caller header with that
                // same name replaces the computed value.
                if(request.getHeaders() != null){

                    request.getHeaders().forEach((k, v) -> {

                        connection.setRequestProperty(k, v);

                        LOG.debug("Set \""+k+"\" : \""+ v+"\"");
                    });
                }

                connection.setUseCaches(false);
                // Output must be enabled before getOutputStream is called, or that call throws a
                // ProtocolException. Only a body that is not null, on a method other than GET, is
                // written: opening the output stream turns a GET into a POST.
                boolean output = request.getBody() != null && !"GET".equals(request.getMethod());
                connection.setDoOutput(output);

                //Send request
                LOG.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>Sending HTTP Request....");

                if(output){
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    wr.write(request.getBody().getBytes());
                    wr.close();
                }


                //Receive Response
                LOG.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>Receiving HTTP Response....");

                // Reading the status code completes the exchange. Codes below 400, such as 200 or
                // 302, count as success and read the normal stream. Codes such as 404 or 500 read
                // the error stream and leave success false; an error without a body reads as empty.
                Integer responseCode = connection.getResponseCode();
                String responseMessage = connection.getResponseMessage();

                InputStream _is;
                if(responseCode < 400){
                    status = true;
                    _is = connection.getInputStream();
                } else {
                    _is = connection.getErrorStream();
                    if(_is == null){
                        _is = InputStream.nullInputStream();
                    }
                }

                BufferedReader rd = new BufferedReader(new InputStreamReader(_is));
                StringBuffer response = new StringBuffer();
                String line;
                // A carriage return is appended after each line, so a body of "a\nb" is stored as
                // "a\rb\r".
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                    response.append('\r');
                }

                LOG.debug("Response from remote: ");
                LOG.debug(rd.toString());

                rd.close();

                String responseBody = response.toString();

                LOG.debug("Response Code: "+responseCode);
                LOG.debug("Response Message: "+responseMessage);
                LOG.debug("Response Body: "+responseBody);


                // The header map is taken before disconnect runs in finally. HttpURLConnection
                // lists the status line under a null key, so it logs as "null" : HTTP/1.1 200 OK,
                // with a comma after every value.
                Map<String,List<String>> responseHeaders = connection.getHeaderFields();
                LOG.debug("Response Headers: ");
                if(responseHeaders.size() > 0){
                    for(Map.Entry<String,List<String>> header : responseHeaders.entrySet()) {
                        String log = "\"" + header.getKey() + "\" : " ;
                        for (int i = 0; i < header.getValue().size(); i++) {
                            log += header.getValue().get(i) + ",";
                        }
                        LOG.debug(log);
                    }

                }

                HttpResponse responseObj = new HttpResponse();
                responseObj.setHttpSuccess(status);
                responseObj.setBody(responseBody);
                responseObj.setCode(responseCode);
                responseObj.setMessage(responseMessage);
                responseObj.setHeaders(responseHeaders);

                return  responseObj;

            } catch (Exception e){

                LOG.error("Exception occured while making HTTP connection.");
                LOG.error(e.getLocalizedMessage());
                LOG.trace(e.getStackTrace().toString());
                return  null;
            } finally {
                // Disconnect runs after the response object is built. If a later call fails before
                // opening its own connection, the field still holds the previous call's
                // connection, and that connection is disconnected again.
                if(connection != null){
                    LOG.debug(">>>>>>>>>>>>>>Closing connection.");
                    connection.disconnect();
                    LOG.debug(">>>>>>>>>>>>>>connection closed.");

                }
            }
        }

}
