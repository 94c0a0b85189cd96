/*
 * Loads in two steps for AssetManager. loadAsync decodes the file's bytes into a Pixmap off the GL
 * thread. loadSync then wraps that data in a TextureEx on the GL thread and applies the
 * parameter's filters. The decoded data waits in one field between the two calls, so one loader
 * instance carries one file at a time.
 */
package com.galdalia.xiyou.extend;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.utils.Array;

/** Loads the image bytes of a file under any name (the game's .bin files) into a TextureEx. */
public class TextureLoaderEx extends AsynchronousAssetLoader<TextureEx, TextureLoaderEx.TextureParameterEx> {
	public static class TextureParameterEx extends AssetLoaderParameters<TextureEx> {
		public TextureFilter minFilter = TextureFilter.Linear;
		public TextureFilter magFilter = TextureFilter.Linear;
	}

	private TextureData data;

	public TextureLoaderEx(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameterEx parameter) {
		// A null format keeps the Pixmap's own format, no mipmaps are built, and disposePixmap
		// true frees the Pixmap once the texture has been uploaded.
		data = new PixmapTextureData(new Pixmap(file), null, false, true);
	}

	@Override
	public TextureEx loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameterEx parameter) {
		TextureEx texture = new TextureEx(data);
		// Cleared so that this loader keeps no reference to data that is already uploaded, and the
		// next loadAsync fills it anew.
		data = null;
		if (parameter != null) {
			texture.setFilter(parameter.minFilter, parameter.magFilter);
		}
		return texture;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureParameterEx parameter) {
		// Null tells AssetManager that the image needs no other asset loaded first.
		return null;
	}
}
