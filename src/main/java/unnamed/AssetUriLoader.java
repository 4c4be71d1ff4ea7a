/*
 * Serves Glide loads for file URIs under android_asset by cutting the asset path out of the URI
 * and handing it, with the AssetManager, to a FetcherFactory that chooses what kind of data to
 * open. handles filters which URIs reach this loader, and buildLoadData keys each load on the
 * whole Uri and builds the fetcher. Each nested factory acts as the ModelLoaderFactory that
 * creates the loader and also as that loader's FetcherFactory, one yielding ParcelFileDescriptors
 * and the other InputStreams.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
 private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
 private final AssetManager assetManager;
 private final FetcherFactory<Data> fetcherFactory;

 public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
  this.assetManager = assetManager;
  this.fetcherFactory = fetcherFactory;
 }

 /**
  * The ObjectKey wraps the full Uri, so cache identity covers the whole URI while the fetcher sees
  * only the relative asset path; width, height and options are not used.
  */
 @Override
 public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
  return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
 }

 @Override
 public boolean handles(Uri uri) {
  boolean handled;
  // Needs the file scheme and android_asset as the first path segment; the isEmpty check keeps
  // get(0) from throwing on a URI with no path.
  if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
   handled = true;
  } else {
   handled = false;
  }

  return handled;
 }

 public interface FetcherFactory<Data> {
  DataFetcher<Data> buildFetcher(AssetManager assetManager, String assetPath);
 }

 public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
  private final AssetManager assetManager;

  public AssetFileDescriptorFactory(AssetManager assetManager) {
   this.assetManager = assetManager;
  }

  @Override
  public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
   // Passes itself as the FetcherFactory, so the loader opens assets through this factory's
   // buildFetcher with the same AssetManager.
   return new AssetUriLoader<>(this.assetManager, this);
  }

  @Override
  public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String assetPath) {
   return new FileDescriptorAssetPathFetcher(assetManager, assetPath);
  }

  /**
   * Nothing to release, since the factory holds only the AssetManager.
   */
  @Override
  public void teardown() {
  }
 }

 public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
  private final AssetManager assetManager;

  public AssetStreamFactory(AssetManager assetManager) {
   this.assetManager = assetManager;
  }

  @Override
  public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
   return new AssetUriLoader<>(this.assetManager, this);
  }

  @Override
  public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String assetPath) {
   return new StreamAssetPathFetcher(assetManager, assetPath);
  }

  @Override
  public void teardown() {
  }
 }
}
