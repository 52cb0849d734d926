#ifdef GL_ES
precision mediump float;
#endif

varying vec4 v_color;
varying vec2 v_texCoords;

uniform sampler2D u_texture;
// explosion lights drawn offscreen, bound on texture unit 1
uniform sampler2D u_lightmap;
uniform vec4 ambientColor;
uniform vec2 resolution;

void main() {
    vec4 diffuse = texture2D(u_texture, v_texCoords) * v_color;
    vec3 light = texture2D(u_lightmap, gl_FragCoord.xy / resolution).rgb;
    gl_FragColor = vec4(diffuse.rgb * (ambientColor.rgb * ambientColor.a + light), diffuse.a);
}
