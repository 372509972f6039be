# Runs the proxy stand-in on the built jar and checks where the plug-in sends the player.
p=0 f=0
check() { if grep -q "$1" <<<"$out"; then p=$((p+1)); else f=$((f+1)); echo "FAIL: $1"; fi; }
run() { out=$(java -cp 'target/dependency/*' stubs/Proxy.java "$@"); }
run Survival MyLobby lobby
check 'join: MyLobby'
check 'switch: Survival'
run Survival lobby
check 'disconnect: §cNo lobby server available!'
echo "$p passed, $f failed"
[ $f = 0 ]
