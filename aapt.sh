# Unpacks the AAR dependencies (copied by maven-dependency-plugin) and makes R and the resource apk with aapt.
set -euo pipefail
target="$1"
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
for scope in main test; do
    classes="$target/classes"
    if [ "$scope" = test ]; then
        classes="$target/test-classes"
    fi
    mkdir -p "$classes"
    for aar in "$target/aar/$scope"/*.aar; do
        dir="${aar%.aar}"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then
                unzip -qo "$jar" -d "$classes"
            fi
        done
        # utilcode's res needs AppCompat's theme, and the app uses none of it.
        if [ "$scope" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && [[ "$dir" != */com.blankj.* ]]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" "${extra[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_"
