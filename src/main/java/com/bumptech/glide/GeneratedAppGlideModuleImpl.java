/*
 * Forwards Glide's two setup calls, with the same arguments, to the single OkHttpAppGlideModule
 * that this object creates. isManifestParsingEnabled returns false, so Glide looks for no modules
 * declared in the manifest, and the constructor's context is never used.
 */
package com.bumptech.glide;

import android.content.Context;
import com.rentenia.show.OkHttpAppGlideModule;

// Written by hand in place of the class Glide's annotation processor would generate (no processor runs
// in this build): Glide looks this class up by name and through it applies the app's OkHttpAppGlideModule.
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final OkHttpAppGlideModule appGlideModule = new OkHttpAppGlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {}

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
