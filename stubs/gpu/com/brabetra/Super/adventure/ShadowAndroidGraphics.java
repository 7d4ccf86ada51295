package com.brabetra.Super.adventure;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/** Stands in for the device's OpenGL ES 2.0, which this machine lacks: a GL20 that draws nothing. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Always true here. The proxy draws nothing, reports shaders as compiled and linked, and
		// returns 1 from glCreate calls.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.matches("glGet(Shader|Program)iv") && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? (name.startsWith("glCreate") ? 1 : 0) : type == boolean.class ? false : type == String.class ? "" : null;
		});
		return true;
	}
}
