/*
 * Maps a scene type to a code length. Scene 1 gives 3, scenes 2 and 4 give 5, and scene 7 gives
 * 16. Every other value, including 0 and negatives, gives the default 6.
 */
package personal.security;

/**
 * 根据场景类型返回对应长度
 */

public class VerifyTypeMapper {

    public int sceneType;

    public VerifyTypeMapper(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getCodeLength() {
        int length = 6;
        switch (sceneType) {
            case 1:
                length = 3;
                break;
            case 2:
            case 4:
                length = 5;
                break;
            case 7:
                length = 16;
                break;
            default:
                break;
        }
        return length;
    }
}
