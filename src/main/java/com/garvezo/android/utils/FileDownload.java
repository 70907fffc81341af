/*
 * Downloads a file over HTTP into the public Downloads directory and emits a content URI for it
 * through an RxJava Observable. Each download overload builds an OkHttp client, which can also
 * send a session cookie, and runs the request synchronously inside the subscriber callback. The
 * file name comes from the argument or from the Content-Disposition header, is checked to stay
 * inside Downloads, and the body is streamed to disk and wrapped with FileProvider. The HTTP disk
 * cache is one static instance shared by every FileDownload.
 */
package com.garvezo.android.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.garvezo.data.exception.NullResponseException;
import com.garvezo.data.net.ApiManager;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.Observable;
import rx.Subscriber;

public class FileDownload {

	private static final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
	/**
	 * Evaluated once when the class loads; every target file is resolved against this path.
	 */
	public static String DIRECTORY_DOWNLOADS = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
	private Context mContext;
	private static Cache sDownloadCache;

	public FileDownload(Context context) {
		mContext = context;
	}

	/**
	 * With no file name given, the name is taken from the response headers.
	 */
	public Observable<Uri> download(final String url) {
		return download(url, null);
	}

	public Observable<Uri> download(final String url, final String filename) {
		// Nothing runs until subscription, and the call then blocks the subscribing thread, since
		// execute() is synchronous and no scheduler is set here.
		return Observable.create(new Observable.OnSubscribe<Uri>() {
			@Override
			public void call(final Subscriber<? super Uri> subscriber) {
				OkHttpClient client = createOkHttpClient(null);

				Request request = new Request.Builder().url(url).build();

				try {
					Response response = client.newCall(request).execute();
					// Any non-2xx status ends the stream with NullResponseException; the response
					// is closed first because its body is never read.
					if (!response.isSuccessful()) {
						response.close();
						subscriber.onError(new NullResponseException());
					} else {
						String finalFilename = filename;
						if (finalFilename == null) {
							Headers headers = response.headers();
							finalFilename = extractFilenameFromHeaders(headers);
						}
						final String finalPath = DIRECTORY_DOWNLOADS + File.separator + finalFilename;
						try {
							File file = resolveDownloadFile(finalFilename);
							writeFileOkio(response.body(), file);
							// The authority must match the provider declared in the manifest:
							// package name plus ".com.garvezo.android.provider".
							subscriber.onNext(FileProvider.getUriForFile(mContext,  mContext.getApplicationContext().getPackageName() + ".com.garvezo.android.provider", file));
							subscriber.onCompleted();
						} catch (final Exception e) {
							e.printStackTrace();
							response.close();
							subscriber.onError(e);
						}
					}
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		});
	}

	/**
	 * Same flow as the two-argument overload, except that when sessionId is not null the client
	 * sends it as a cookie with each request.
	 */
	public Observable<Uri> download(final String url, final String filename, final String sessionId) {
		return Observable.create(new Observable.OnSubscribe<Uri>() {
			@Override
			public void call(final Subscriber<? super Uri> subscriber) {
				OkHttpClient client = createOkHttpClient(sessionId);

				Request request = new Request.Builder().url(url).build();

				try {
					Response response = client.newCall(request).execute();
					if (!response.isSuccessful()) {
						response.close();
						subscriber.onError(new NullResponseException());
					} else {
						String finalFilename = filename;
						if (finalFilename == null) {
							Headers headers = response.headers();
							finalFilename = extractFilenameFromHeaders(headers);
						}
						final String finalPath = DIRECTORY_DOWNLOADS + File.separator + finalFilename;
						Log.d("--sd dest : ", finalPath);
						try {
							File file = resolveDownloadFile(finalFilename);
							writeFileOkio(response.body(), file);
							subscriber.onNext(FileProvider.getUriForFile(mContext,  mContext.getApplicationContext().getPackageName() + ".com.garvezo.android.provider", file));
							subscriber.onCompleted();
						} catch (final Exception e) {
							e.printStackTrace();
							response.close();
							subscriber.onError(e);
						}
					}
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		});
	}

	/**
	 * The header name match is case-insensitive; if several headers match, the last one wins.
	 */
	private String extractFilenameFromHeaders(Headers headers) {
		// Used when no Content-Disposition header holds both "filename=" and a later ".pdf".
		String filename = "Service Coupon.pdf";
		for (int i = 0; i < headers.size(); i++) {
			String headerName = headers.name(i);

			if (headerName.equalsIgnoreCase(HEADER_CONTENT_DISPOSITION)) {
				String headerValue = headers.value(i);
				int index = headerValue.indexOf("filename=");
				if (index >= 0) {
					int lastIndex = headerValue.indexOf(".pdf", index);
					// For filename="bon.pdf" the name starts right after "filename=" (its 9
					// characters) and stops before ".pdf"; quotes are removed, giving "bon.pdf".
					if (lastIndex >= 0) {
						filename = headerValue.substring(index + 9, lastIndex) + ".pdf";
						filename = filename.replace("\"", "");
					}
				}
			}
		}
		return filename;
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links, so a header name such as "../x.pdf"
	 * lands outside Downloads, fails the prefix check and raises IOException instead of being
	 * written.
	 */
	private File resolveDownloadFile(String filename) throws IOException {
		File baseDir = new File(DIRECTORY_DOWNLOADS).getCanonicalFile();
		File file = new File(baseDir, filename).getCanonicalFile();
		if (!file.getPath().startsWith(baseDir.getPath() + File.separator)) {
			throw new IOException("Invalid file name: " + filename);
		}
		return file;
	}

	private void writeFileOkio(ResponseBody body, File outputFile) {
		BufferedSink sink = null;
		try {
			long fileLength = body.contentLength();

			BufferedSource source = body.source();
			sink = Okio.buffer(Okio.sink(outputFile));
			Buffer sinkBuffer = sink.buffer();

			long total = 0;
			long read;

			// Each read moves up to 8192 bytes straight into the sink's own buffer, and emit()
			// pushes them to the file, so memory use stays bounded whatever the body size.
			while ((read = source.read(sinkBuffer, 8192)) != -1) {
				sink.emit();
				total += read;
				long percentage = (total * 100) / fileLength;
			}
			sink.flush();
			sink.close();
			source.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			body.close();
			if (sink != null) {
				try {
					sink.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * Connect, read and write timeouts are each 60 seconds.
	 */
	private OkHttpClient createOkHttpClient(final String sessionId) {

		final OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
		       .writeTimeout(60, TimeUnit.SECONDS);

		// Add sessionId cookie if not null
		if (sessionId != null) {
			Interceptor cookieInterceptor = new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					// Adds a "ssession" cookie header carrying sessionId to every request made
					// through this client.
					Response response = chain.proceed(chain.request().newBuilder()
					                                       .addHeader("cookie", "ssession=" + sessionId).build());
					return response;
				}
			};
			builder.addInterceptor(cookieInterceptor);
		}

		// A fresh CookieManager per client accepts every cookie the server sets, but those cookies
		// live only as long as this client.
		CookieManager manager = new CookieManager();
		manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		builder.cookieJar(new JavaNetCookieJar(manager));

		// Add cache to store server responses
		final File baseDir = mContext.getCacheDir();
		if (baseDir != null) {
			builder.cache(getDownloadCache(baseDir));
		}

		return builder.build();
	}

	/**
	 * Synchronized so that concurrent first calls create a single Cache over the same directory;
	 * later calls return that instance and ignore baseDir.
	 */
	private static synchronized Cache getDownloadCache(File baseDir) {
		if (sDownloadCache == null) {
			final File cacheDir = new File(baseDir, "bzcFileDownloadCache");
			sDownloadCache = new Cache(cacheDir, ApiManager.HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
		}
		return sDownloadCache;
	}
}
