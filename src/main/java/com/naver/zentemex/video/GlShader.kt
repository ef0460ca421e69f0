package com.naver.zentemex.video

object GlShader {

    const val vertexShader = """
                attribute vec4 aPosition;//Vertex Position
                attribute vec4 aTexCoord;//S T texture coordinates
                varying vec2 vTexCoord;
                uniform mat4 uMatrix;
                uniform mat4 uSTMatrix;
              
                void main() {
                    vTexCoord = (uSTMatrix * aTexCoord).xy;
                    gl_Position = uMatrix*aPosition;
                }
            """

    /**
     * Only one branch of main runs per draw: uDimed > 0 draws the gradient dim at alpha uDimed and
     * skips the texture entirely; otherwise the video is sampled with roundness, shadow or blur,
     * and tint. The requires line must stay first, as the extension directive has to precede any
     * declarations.
     */
    const val fragmentShader = """
                #extension GL_OES_EGL_image_external : require
                precision mediump float;
                varying vec2 vTexCoord;
                uniform samplerExternalOES sTexture;
                
                uniform float uAlpha;
                uniform float uRoundness;
                uniform vec4 uScreenRect;   //left, bottom, right, top
                
                uniform float uDimed;
                uniform float uDimedAngle;
                uniform vec3 uDimedStartColor;
                uniform float uCenterColorRate;
                uniform vec3 uDimedCenterColor;
                uniform vec3 uDimedEndColor;
                
                uniform float uShadowSize;
                uniform float uShadowRadius;
                
                uniform int uBlurSize;
                uniform float uBlurStepSize;
                uniform float uTextureWidth;
                uniform float uTextureHeight;
                
                uniform float uTintColorRate;
                uniform vec3 uTintColor;
                
                //라운드에 넣을 알파를 계산하는 함수
                float getRoundnessAlpha(){
                    //0이면 불필요한 연산을 피하기 위해 리턴한다.
                    if(uRoundness == 0.0) 
                        return 1.0;
                    
                    //기준점이 될 거리. 
                    float radius = (uScreenRect[2] - uScreenRect[0]) * uRoundness;
                
                    vec2 vertices[4];
                    vec2 vertexOrigin[4];
                    
                    //네 귀퉁의의 좌표와 
                    vertices[0] = vec2(uScreenRect[0], uScreenRect[1]); //left top
                    vertices[1] = vec2(uScreenRect[0], uScreenRect[3]); //left bottom
                    vertices[2] = vec2(uScreenRect[2], uScreenRect[1]); //right top
                    vertices[3] = vec2(uScreenRect[2], uScreenRect[3]); //right bottom
                    
                    //프래그먼트 포지션과 거리를 계산할, 기준점. 네 귀퉁이로부터 (R , R)만큼 안쪽 방향으로 떨어져 있다
                    vertexOrigin[0] = vec2(vertices[0].x + radius, vertices[0].y + radius);
                    vertexOrigin[1] = vec2(vertices[1].x + radius, vertices[1].y - radius);
                    vertexOrigin[2] = vec2(vertices[2].x - radius, vertices[2].y + radius);
                    vertexOrigin[3] = vec2(vertices[3].x - radius, vertices[3].y - radius);
                    
                    //네 귀퉁이로부터 r / r 안에 들어와있고
                    //기준점으로 부터 거리가 r보다 크면 alpha = 0, 그 외에는 1
                    for(int i = 0 ; i < 4 ; ++i){
                        if(abs(gl_FragCoord.x - vertices[i].x) < radius 
                           && abs(gl_FragCoord.y - vertices[i].y) < radius 
                           && (gl_FragCoord.x - vertexOrigin[i].x) * (gl_FragCoord.x - vertexOrigin[i].x) 
                            + (gl_FragCoord.y - vertexOrigin[i].y) * (gl_FragCoord.y - vertexOrigin[i].y) 
                            > radius * radius)
                            return 0.0;
                    }
                
                    return 1.0;
                }
                
                //dim에 사용할 그라디언트 및 딤의 회전 각도 계
                vec3 getGradientColor(){
                    //0도의 기준점
                    vec2 center = (uScreenRect.zw - uScreenRect.xy) * 0.5;
                    float radian = radians(uDimedAngle);
                    float radius = center.x;
                
                    float xRate = cos(radian);
                    float yRate = sin(radian);
                
                    vec2 rotatedGradientOrigin = vec2(xRate * radius, yRate * radius);
                    vec2 start = center - rotatedGradientOrigin;
                    vec2 end = center + rotatedGradientOrigin;
                    
                    float screenWidth = (uScreenRect[2] - uScreenRect[0]);
                    float gradientLength = (gl_FragCoord.x - start.x) * xRate + (gl_FragCoord.y - start.y) * yRate;
                    float gradientRate = gradientLength / screenWidth;
                
                    if(uCenterColorRate == 0.0){
                        return mix(uDimedEndColor,uDimedStartColor, gradientRate );
                    }		    
                    else{
                
                        if(gradientRate < 0.5)
                            return mix(uDimedStartColor,uDimedCenterColor, gradientRate * 2.0 +  uCenterColorRate);
                        else
                            return mix(uDimedCenterColor,uDimedEndColor,  (gradientRate - 0.5) * 2.0 - uCenterColorRate);
                    }
                } 
                
                //영상 일부를 쉐도우로 대체. 
                vec4 getShadowColor(){
 
                    float radius = uShadowRadius * 0.5; 
                    float ratio = (uScreenRect[2] - uScreenRect[0]) / (uScreenRect[3] - uScreenRect[1]) ; 
            
                    float intensityX = 1.0;
                    float intensityY = 1.0;
            
                    if(gl_FragCoord.x < uScreenRect[0] + radius){
                        intensityX = 1.0 - (uScreenRect[0] + radius - gl_FragCoord.x) / radius;
                    }
                    if(gl_FragCoord.x > uScreenRect[2] - radius){
                        intensityX = 1.0 - (gl_FragCoord.x - (uScreenRect[2] - radius)) / radius;
                    }
                    if(gl_FragCoord.y < uScreenRect[1] + radius){
                        intensityY = 1.0 - (uScreenRect[1] + radius - gl_FragCoord.y) / radius;	
                    }
                    if(gl_FragCoord.y > uScreenRect[3] - radius){
                        intensityY = 1.0 - (gl_FragCoord.y - (uScreenRect[3] - radius)) / radius;  
                    }
                    
                    if(intensityX == 1.0 && intensityY == 1.0)
                        return vec4(texture2D(sTexture, vTexCoord).xyz,1);
                    else
                        return vec4(0.0,0.0,0.0, (intensityX + intensityY)* 0.25);   
                }
                
                //필터의 컬러 계산. 현재 블러만 적용 중.
                vec4 getFilterColor(){
                    
                    float stepX = uBlurStepSize / uTextureWidth;
                    float stepY = uBlurStepSize / uTextureHeight;
                    
                    float rate = 1.0 / float( uBlurSize * 8 + 1);
                        
                    vec4 color = texture2D(sTexture, vTexCoord) * rate;
                    
                    for(int i = 1 ; i <= uBlurSize ; i++)
                    {
                        float index = float(i);
                        color += texture2D(sTexture, vec2(vTexCoord.x + stepX * index, vTexCoord.y)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x - stepX * index, vTexCoord.y)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x, vTexCoord.y + stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x, vTexCoord.y - stepY * index)) * rate;
                        
                        color += texture2D(sTexture, vec2(vTexCoord.x + stepX * index, vTexCoord.y + stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x + stepX * index, vTexCoord.y - stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x - stepX * index, vTexCoord.y + stepY * index)) * rate;
                        color += texture2D(sTexture, vec2(vTexCoord.x - stepX * index, vTexCoord.y - stepY * index)) * rate;
                    }
                    
                    return color;
                    
                }
                
                void main() {

                    //GlDim 렌더링
                    if(uDimed > 0.0){
                        vec3 gradientColor = getGradientColor();
                        gl_FragColor = vec4(gradientColor.xyz, uDimed);
                    } 
                    //GlVidoeSprite 렌더링
                    else{
                        float alpha = min(getRoundnessAlpha(), uAlpha);
                        vec4 color;
                        
                        if(uShadowSize > 0.0){
                            color = getShadowColor(); 
                        }
                        else{
                            color = getFilterColor();  
                        }
                        
                        gl_FragColor = vec4(color.xyz * (1.0 - uTintColorRate) + uTintColor * uTintColorRate, color.a * alpha);
                    } 
                }
                
            """
}
