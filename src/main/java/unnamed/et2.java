// R8-merged static holder of string building: n joins three strings (StringBuilder appends).
package unnamed;

public final class et2 {

    private et2() {
    }

    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
