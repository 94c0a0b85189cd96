package com.galdalia.xiyou.extend;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/** A texture loaded by TextureLoaderEx. */
public class TextureEx extends Texture {
	public TextureEx(TextureData data) {
		super(data);
	}
}
